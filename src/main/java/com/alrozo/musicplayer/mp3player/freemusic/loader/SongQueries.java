/*
 * Lists recently added music from the media store as SongsMusicStruct objects.
 * queryRecentSongsCursor picks the later of two cutoffs, four weeks ago or the stored last-added
 * cutoff. getRecentSongs walks the result newest first and builds one song per row, with an album
 * art URI taken from its album id.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

import java.util.ArrayList;

public class SongQueries {
    /**
     * Appends the album id to the albumart content URI, or returns null after logging any
     * exception.
     */
    private static Uri getAlbumArtUri(Long albumId) {
        Uri uri = null;
        try {
            uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    public static ArrayList<SongsMusicStruct> getRecentSongs(Context context) {
        ArrayList<SongsMusicStruct> arrayList = new ArrayList<>();
        Cursor cursor = queryRecentSongsCursor(context);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The body runs once per row and stops when moveToNext fails; an empty cursor
                // gives an empty list.
                while (true) {
                    long songId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                    long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
                    String album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    String albumArt = "";
                    try {
                        albumArt = getAlbumArtUri(Long.valueOf(albumId)).toString();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                    long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                    // Each song gets an empty display name and playlist id 0, since these rows
                    // come from the whole library rather than a playlist.
                    long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));

                    // create song object
                    SongsMusicStruct song = new SongsMusicStruct(songId, albumId, title, artist, album, duration, data,
                            "", 0L, albumArt, dateAdded, dateModified);

                    // add song to queue
                    arrayList.add(song);

                    if (!cursor.moveToNext())
                        break;
                }
            }
            cursor.close();
        }
        return arrayList;
    }

    private static Cursor queryRecentSongsCursor(Context context) {
        // four weeks ago, in seconds
        long weeksCutoff = (System.currentTimeMillis() / 1000) - 2419200;
        // 2419200 seconds is 28 days, and the later cutoff wins. Example: if the stored cutoff is
        // older than four weeks, songs must have been added within the last four weeks; if it is
        // newer, only songs added after it qualify.
        long sessionCutoff = AppPreferences.getLastAddedCutoff(context);
        if (sessionCutoff < weeksCutoff) {
            sessionCutoff = weeksCutoff;
        }

        // Only music rows with a non-empty title, added strictly after the cutoff, are returned,
        // newest first.
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "title", "artist", "album_id", "artist_id",
                        "album", "duration", "track", "_data",
                        "date_added", "date_modified"},
                "is_music=1" + " AND " + "title != ''" + " AND " + "date_added>" + sessionCutoff,
                null, "date_added DESC");
    }
}
