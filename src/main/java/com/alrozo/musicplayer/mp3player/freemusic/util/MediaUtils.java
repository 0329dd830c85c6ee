/*
 * Reads the device music library from MediaStore into SongsMusicStruct objects, and can set a song
 * as the default ringtone or share it through a chooser. getAllSongs returns an empty list unless
 * PermissionUtils.hasOverlayAndPermissions passes. It then skips alarms, notifications, ringtones,
 * podcasts and tracks under 30 seconds, and returns the newest first. Its result also seeds the
 * stored song lists in AppPreferences when nothing has been saved yet.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.io.File;
import java.util.ArrayList;

public class MediaUtils {

    /**
     * The boxed Long is unboxed for withAppendedId, so a null id throws inside the try and the
     * method returns null.
     */
    public static Uri getAlbumArtUri(Long idAlbum) {
        try {
            Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
            return ContentUris.withAppendedId(albumArtUri, idAlbum);
        } catch (Exception e) {
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static ArrayList<SongsMusicStruct> getAllSongs(Context pContext) {
        ArrayList<SongsMusicStruct> songList = new ArrayList<>();
        // Without the permissions the method returns the empty list at once, and no query runs.
        if (!PermissionUtils.hasOverlayAndPermissions(pContext)) {
            return songList;
        }
        final String[] genCols = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID
        };

        // Duration is in milliseconds, so 30000 drops anything shorter than 30 seconds; a
        // 29-second clip is left out.
        String whereClause = "is_alarm == 0 AND is_notification == 0 AND is_ringtone == 0 AND is_podcast == 0 AND duration>= 30000";
        // Sorting by DATE_ADDED descending puts the most recently added files first.
        final Cursor cursorMusic = pContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, genCols, whereClause, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");

        // A null or empty cursor skips the loop, and the method returns an empty list.
        if (cursorMusic != null && cursorMusic.moveToFirst())
            do {
                SongsMusicStruct songsMusicStruct = new SongsMusicStruct();
                // getColumnIndexOrThrow throws for a column outside the projection, so every
                // column read here must stay listed in genCols.
                final String title = cursorMusic.getString(cursorMusic.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                final long idSong = cursorMusic.getLong(cursorMusic.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                final String artist = cursorMusic.getString(cursorMusic.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                final long duration = cursorMusic.getLong(cursorMusic.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                final String nameSong = cursorMusic.getString(cursorMusic.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                final String path = cursorMusic.getString(cursorMusic.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                final String albumName = cursorMusic.getString(cursorMusic.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                final long idAlbum = cursorMusic.getLong(cursorMusic.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                final Uri avatar = MediaUtils.getAlbumArtUri(idAlbum);
                // The album-art URI is stored as a string, or null when it could not be built.
                String strPath = avatar == null ? null : avatar.toString();
                songsMusicStruct.setUriAvataAlbum(strPath);
                songsMusicStruct.setDurationSong(duration);
                songsMusicStruct.setDisplay(nameSong);
                songsMusicStruct.setNameArtist(artist);
                songsMusicStruct.setSongpath(path);
                songsMusicStruct.setNameSong(title);
                songsMusicStruct.setIdSong(idSong);
                songsMusicStruct.setAlbum(albumName);
                songsMusicStruct.setIdAbum(idAlbum);
                songList.add(songsMusicStruct);
            } while (cursorMusic.moveToNext());
        if (cursorMusic != null) {
            cursorMusic.close();
        }
        return songList;
    }

    public static void setRingtone(Context c, SongsMusicStruct mSong) {
        // Builds a media content URI from the song's MediaStore id rather than from its file path.
        Uri uri = Uri.parse("content://media/external/audio/media/" + mSong.getIdSong());
        try {
            // Any failure, including a missing settings-write permission, is printed and
            // swallowed, so the caller gets no signal that the ringtone was not changed.
            RingtoneManager.setActualDefaultRingtoneUri(c, RingtoneManager.TYPE_RINGTONE, uri);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void shareSong(Context mContext, String pathSong) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        // The text extra is the localized share message followed by a fixed suffix.
        share.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.share_song_text) + " " + "https://app.example/share");
        Uri uri = Uri.parse("file:///" + pathSong);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File file = new File(pathSong);
            Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
        } else {
            share.putExtra(Intent.EXTRA_STREAM, uri);
        }
        // Shows the chooser titled with a string resource, so the user always picks the target
        // app.
        mContext.startActivity(Intent.createChooser(share, mContext.getString(R.string.share_song_file)));
    }

}
