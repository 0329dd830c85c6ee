/*
 * Loads the device's playlists off the main thread and hands them to a listener. doInBackground
 * appends one Playlist per media store row to the list held by the owning PlaylistCreatedHandler,
 * which may already hold the three built-in entries. It puts the favorites playlist at index 3 and
 * records its id. onPostExecute then passes that same list to the owner's callback.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.playlists.PlaylistMembers;
import com.alrozo.musicplayer.mp3player.freemusic.models.Playlist;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

import java.util.ArrayList;

class PlaylistLoadTask extends AsyncTask<Void, Void, ArrayList<Playlist>> {
    final PlaylistCreatedHandler owner;

    PlaylistLoadTask(PlaylistCreatedHandler pOwner) {
        owner = pOwner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ArrayList<Playlist> doInBackground(Void... ignored) {
        Cursor cursor = null;
        try {
            // A failed query is only logged; the cursor stays null and the owner's list is
            // returned unchanged.
            cursor = PlaylistsLoader.queryPlaylistsCursor(owner.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by position and match the projection _id, name, date_added
                    // in queryPlaylistsCursor.
                    long id = cursor.getLong(0);
                    String playlistName = cursor.getString(1);
                    // dateAdded stays 0 when the column is null or not a number.
                    long dateAdded = 0;

                    try {
                        if (cursor.getString(2) != null) {
                            dateAdded = Long.parseLong(cursor.getString(2));
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    int playlistSize = PlaylistMembers.countPlaylistMembers(owner.context, id);
                    Playlist playlist = new Playlist(id, playlistName, playlistSize, dateAdded);

                    // the favorites playlist goes right after the three default playlists
                    if (playlistName != null
                            && playlistName.equals(owner.context.getResources().getString(R.string.favorites))) {
                        // The list must already hold at least three entries here; with fewer, add
                        // throws IndexOutOfBoundsException.
                        owner.playlists.add(3, playlist);

                        if (owner.context != null) {
                            AppPreferences.setFavoritePlaylistId(owner.context, playlist.getId());
                        }
                    } else {
                        owner.playlists.add(playlist);
                    }

                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        return owner.playlists;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPostExecute(ArrayList<Playlist> playlists) {
        super.onPostExecute(playlists);

        if (owner.callback != null) {
            // Delivery is skipped when MainActivity has no instance or is finishing, so the
            // listener is not called after that activity goes away.
            if (MainActivity.getInstance() != null && !MainActivity.getInstance().isFinishing())
                owner.callback.onPlaylistsLoaded(playlists);
        }
    }

}
