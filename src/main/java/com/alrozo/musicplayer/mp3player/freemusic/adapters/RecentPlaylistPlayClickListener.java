/*
 * Plays the playlist behind the recent tile, fetched from the adapter's playlists at the binder's
 * position when the click arrives; throttled clicks and an unset listener send nothing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class RecentPlaylistPlayClickListener implements View.OnClickListener {

    final RecentPlaylistBinder callback;

    RecentPlaylistPlayClickListener(RecentPlaylistBinder callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (callback.adapter.listener != null) {
            callback.adapter.listener.onPlaylistPlayClick(callback.adapter.playlists.get(callback.position));
        }
    }
}
