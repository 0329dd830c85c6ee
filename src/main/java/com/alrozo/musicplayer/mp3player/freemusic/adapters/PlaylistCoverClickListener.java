/*
 * Reports a tap on a playlist cover tile to the playlist adapter's listener, passing the playlist
 * at the stored index together with that index.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class PlaylistCoverClickListener implements View.OnClickListener {
    final PlaylistHomeAdapter adapter;
    final int position;

    PlaylistCoverClickListener(PlaylistHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Throttled taps and a missing listener are ignored.
     */
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && adapter.listener != null) {
            adapter.listener.onPlaylistClick(adapter.playlists.get(position), position);
        }
    }
}
