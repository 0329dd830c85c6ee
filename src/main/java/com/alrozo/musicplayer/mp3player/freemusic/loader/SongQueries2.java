/*
 * Queries MediaStore's external audio table for songs and starts their background conversion.
 * querySongs takes the sort order from AppPreferences and always restricts rows to music with a
 * non-empty title. loadSongs passes a cursor to SongCursorTask, which reads and closes it.
 * albumArtUri builds an album art content URI from an album id.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

public class SongQueries2 {
    public static Cursor querySongs(Context context, String selection, String[] selectionArgs) {
        String sortOrder = AppPreferences.getSongSortOrder(context);
        return queryCursor(context, selection, selectionArgs, sortOrder);
    }

    private static Cursor queryCursor(Context context, String selection, String[] selectionArgs, String sortOrder) {
        // With selection "artist_id=?" the filter becomes is_music=1 AND title != '' AND
        // artist_id=?; a null or empty selection keeps only the base filter.
        String finalSelection = !TextUtils.isEmpty(selection) ? "is_music=1 AND title != '' AND " + selection : "is_music=1 AND title != ''";
        String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DATE_MODIFIED
        };

        ContentResolver cr = context.getContentResolver();
        // ContentResolver.query may return null, a case SongCursorTask treats as an empty list.
        return cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                finalSelection,
                selectionArgs,
                sortOrder);
    }

    public static void loadSongs(Cursor cursor, SongsLoadListener callback) {
        new SongCursorTask(cursor, callback).execute();
    }

    static Uri albumArtUri(Long albumId) {
        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
        Uri uri = null;
        try {
            // A null albumId fails when unboxed; the exception is printed and null is returned.
            uri = ContentUris.withAppendedId(sArtworkUri, albumId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }
}
