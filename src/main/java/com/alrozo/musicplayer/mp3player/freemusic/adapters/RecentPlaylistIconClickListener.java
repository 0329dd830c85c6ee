/*
 * Opens the playlist behind the recent tile by passing the playlist at the binder's position, plus
 * that position, to the adapter's listener; throttled clicks and a null listener are ignored.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class RecentPlaylistIconClickListener implements View.OnClickListener {

    final RecentPlaylistBinder callback;

    RecentPlaylistIconClickListener(RecentPlaylistBinder callback) {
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
