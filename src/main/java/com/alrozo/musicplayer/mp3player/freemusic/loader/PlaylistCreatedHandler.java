/*
 * Connects playlist creation to playlist loading: a newly created favorites playlist id is stored
 * as the favorite playlist id, then a PlaylistLoadTask starts and reads this object's context,
 * partly filled list and listener.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alrozo.musicplayer.mp3player.freemusic.playlists.PlaylistCreatedCallback;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

import java.util.ArrayList;

final class PlaylistCreatedHandler implements PlaylistCreatedCallback {

    final Context context;
    final ArrayList playlists;
    final PlaylistsListener callback;

    PlaylistCreatedHandler(Context pContext, ArrayList pPlaylists, PlaylistsListener pCallback) {
        context = pContext;
        playlists = pPlaylists;
        callback = pCallback;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onPlaylistCreated(long id) {

        // An id of -1 means nothing was inserted, for example because the name already exists; the
        // load runs either way.
        if (id != -1 && context != null) {
            AppPreferences.setFavoritePlaylistId(context, id);
        }

        // load playlists
        new PlaylistLoadTask(this).execute();
    }
}
