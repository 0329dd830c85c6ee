/*
 * Reports a tap on a header tile's play icon to the playlist adapter's listener with the playlist
 * object at the stored index, ignoring throttled taps and a missing listener.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class PlaylistPlayClickListener implements View.OnClickListener {
    final PlaylistHomeAdapter adapter;
    final int position;

    PlaylistPlayClickListener(PlaylistHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && adapter.listener != null) {
            adapter.listener.onPlaylistPlayClick(adapter.playlists.get(position));
        }
    }
}
