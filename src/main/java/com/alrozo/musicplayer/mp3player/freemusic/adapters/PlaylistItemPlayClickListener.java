/*
 * Plays the playlist at a fixed row index, read from adapter.playlists when tapped; a click
 * refused by ClickThrottle, or an unset adapter listener, means nothing is sent.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class PlaylistItemPlayClickListener implements View.OnClickListener {

    final PlaylistHomeAdapter adapter;
    final int position;

    PlaylistItemPlayClickListener(PlaylistHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onPlaylistPlayClick(adapter.playlists.get(position));
        }
    }
}
