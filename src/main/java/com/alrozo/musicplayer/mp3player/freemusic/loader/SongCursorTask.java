/*
 * Reads every row of a MediaStore song cursor into SongsMusicStruct objects in doInBackground,
 * then hands the list to a SongsLoadListener in onPostExecute on the main thread. Columns are
 * looked up by name, so the cursor needs the columns that SongQueries2.querySongs projects. The
 * task owns the cursor: buildSongs closes it after the last row, so callers must not read it
 * afterwards.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

final class SongCursorTask extends AsyncTask {
    final SongsLoadListener callback;
    final Cursor cursor;

    SongCursorTask(Cursor cursor, SongsLoadListener callback) {
        this.cursor = cursor;
        this.callback = callback;
    }

    protected ArrayList<SongsMusicStruct> buildSongs(Object[] params) {
        ArrayList<SongsMusicStruct> songs = new ArrayList();
        // A null cursor yields an empty list, and the listener is still called with it.
        if (this.cursor != null) {
            if (this.cursor.moveToFirst()) {
                do {
                    String uri;
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // and nothing here catches it.
                    long id = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("_id"));
                    String title = this.cursor.getString(this.cursor.getColumnIndexOrThrow("title"));
                    String artist = this.cursor.getString(this.cursor.getColumnIndexOrThrow("artist"));
                    long album_id = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("album_id"));
                    String album_name = this.cursor.getString(this.cursor.getColumnIndexOrThrow("album"));
                    String path = this.cursor.getString(this.cursor.getColumnIndexOrThrow("_data"));
                    String display_name = this.cursor.getString(this.cursor.getColumnIndexOrThrow("_display_name"));
                    try {
                        // albumArtUri returns null when it fails, and the NullPointerException
                        // from toString() turns that into an empty string.
                        uri = SongQueries2.albumArtUri(album_id).toString();
                    } catch (NullPointerException e) {
                        uri = "";
                        e.printStackTrace();
                    }
                    long duration = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("duration"));
                    long date_added = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("date_added"));
                    long date_modified = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("date_modified"));
                    songs.add(new SongsMusicStruct(id, album_id, title, artist, album_name, duration, path, display_name, 0, uri, date_added, date_modified));
                } while (this.cursor.moveToNext());
            }
            // Runs after reading whenever the cursor is not null, whether or not any row existed.
            this.cursor.close();
        }
        return songs;
    }

    protected void deliverSongs(ArrayList<SongsMusicStruct> songs) {
        if (this.callback != null) {
            this.callback.onSongsAvailable(songs);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return buildSongs(objects);
    }

    @Override
    protected void onPostExecute(Object obj) {
        deliverSongs((ArrayList) obj);
    }
}
