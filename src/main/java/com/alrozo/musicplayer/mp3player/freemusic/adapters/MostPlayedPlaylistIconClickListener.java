/*
 * Opens the playlist behind the most-played tile: on an allowed click it passes the playlist at
 * the binder's stored position, plus that position, to the adapter's listener, skipping the call
 * when no listener is set.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class MostPlayedPlaylistIconClickListener implements View.OnClickListener {

    final MostPlayedPlaylistBinder callback;

    MostPlayedPlaylistIconClickListener(MostPlayedPlaylistBinder callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (callback.adapter.listener != null) {
            callback.adapter.listener.onPlaylistClick(callback.adapter.playlists.get(callback.position), callback.position);
        }
    }
}
