/*
 * Loads the music tracks of one artist in the background and delivers them to a
 * SongsDeliveryListener on the main thread. The selection matches the artist name exactly and
 * keeps only music longer than 1000 ms. Each row becomes a SongsMusicStruct with its album art URI
 * and is appended to the shared songs list, which onPostExecute passes on while the main activity
 * is alive.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

final class ArtistSongsLoader extends AsyncTask<Object, Object, Object> {

    /**
     * Artist name, compared exactly in the SQL selection.
     */
    final String artist;
    final Context context;
    final ArrayList songs;
    final SongsDeliveryListener callback;

    ArtistSongsLoader(String artist, Context context, ArrayList songs, SongsDeliveryListener callback) {
         this.artist = artist;
         this.context = context;
         this.songs = songs;
         this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... args0) {

        try {
            // sqlEscapeString wraps the name in single quotes and doubles any quote inside it, so
            // It's becomes 'It''s' and is read as a literal, not as SQL.
            String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0 AND duration > 1000 AND artist == " + DatabaseUtils.sqlEscapeString(artist);
            String[] projection = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ALBUM_ID};

            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, selection, null, MediaStore.Audio.Media.ARTIST + " ASC");

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SongsMusicStruct music = new SongsMusicStruct();
                        long idSong = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        String nameArtist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        String nameSong = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                        String album = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));

                        Long album_id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                        // Stays empty when getAlbumArtUri returns null and toString throws the
                        // NullPointerException caught below.
                        String uri = "";
                        try {

                            uri = MediaUtils.getAlbumArtUri(album_id).toString();
                        } catch (NullPointerException e) {

                        }

                        music.setDurationSong(duration);
                        music.setDisplay("");
                        music.setNameArtist(nameArtist);
                        music.setSongpath(path);
                        music.setNameSong(nameSong);
                        music.setIdSong(idSong);
                        music.setAlbum(album);
                        music.setIdAbum(album_id);
                        music.setUriAvataAlbum(uri);
                        songs.add(music);

                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (IllegalArgumentException e) {

            // Only these three exception types are caught; anything else leaves the method.
            e.printStackTrace();
        } catch (SQLiteException e) {

            e.printStackTrace();
        } catch (SQLException e) {

            e.printStackTrace();
        }
        return null;

    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (callback != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isFinishing()) {
            // Delivery also needs at least one matching song; an empty result calls nothing.
            if (songs.size() > 0) {
                callback.onSongListReady(songs);
            }
        }
    }

}
