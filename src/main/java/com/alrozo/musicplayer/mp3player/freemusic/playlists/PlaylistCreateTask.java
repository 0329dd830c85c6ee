/*
 * Creates a named playlist in the media store off the main thread unless one with that name
 * already exists. It then hands the result to a PlaylistCreatedCallback on the main thread: the
 * new playlist id, or -1 when nothing was inserted.
 */
package com.alrozo.musicplayer.mp3player.freemusic.playlists;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

/**
 * Helper AsyncTask to create a new playlist
 */
final class PlaylistCreateTask extends AsyncTask<Void, Void, Long> {

    final String playlistName;
    final Context context;
    final PlaylistCreatedCallback callback;

    PlaylistCreateTask(String pPlaylistName, Context pContext, PlaylistCreatedCallback pCallback) {
        playlistName = pPlaylistName;
        context = pContext;
        callback = pCallback;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected Long doInBackground(Void... ignored) {
        long newId = -1;
        // A null or empty name skips all queries and yields -1.
        if (playlistName != null && playlistName.length() > 0) {
            ContentResolver resolver = context.getContentResolver();
            String[] projection = new String[]{MediaStore.Audio.PlaylistsColumns.NAME};
            String selection = MediaStore.Audio.PlaylistsColumns.NAME + " = ?";
            Cursor cursor = null;
            try {
                // A failed query is logged and leaves the cursor null, which skips the insert and
                // yields -1.
                cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, projection,
                        selection, new String[]{playlistName}, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only insert when no playlist with this name exists yet
            if (cursor != null && cursor.getCount() <= 0) {
                final ContentValues values = new ContentValues(1);
                values.put(MediaStore.Audio.PlaylistsColumns.NAME, playlistName);
                final Uri uri = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    // The insert returns the new row's URI, whose last segment is its numeric id;
                    // a null URI leaves -1.
                    newId = Long.parseLong(uri.getLastPathSegment());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return newId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPostExecute(Long id) {
        super.onPostExecute(id);

        // With a null callback the result is dropped.
        if (callback != null) {
            callback.onPlaylistCreated(id);
        }
    }
}
