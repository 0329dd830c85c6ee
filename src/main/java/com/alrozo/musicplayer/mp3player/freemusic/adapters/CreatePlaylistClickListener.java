/*
 * Click listener for PlaylistHomeAdapter's header. It reads the adapter's listener at click time,
 * so a listener set after binding still receives the tap.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * Forwards a tap on the header's createButton to onCreateClick; ignored while throttled or without
 * a listener.
 */
class CreatePlaylistClickListener implements View.OnClickListener {
    final PlaylistHomeAdapter playlistHomeAdapter;

    CreatePlaylistClickListener(PlaylistHomeAdapter playlistHomeAdapter) {
        this.playlistHomeAdapter = playlistHomeAdapter;
    }

    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && playlistHomeAdapter.listener != null) {
            playlistHomeAdapter.listener.onCreateClick();
        }
    }
}
