/*
 * Opens a playlist row. The position is fixed when the listener is created, and adapter.playlists
 * is indexed with it only when the click arrives, so the playlist sent is whatever sits at that
 * index then.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class PlaylistItemClickListener2 implements View.OnClickListener {

    final PlaylistHomeAdapter adapter;
    final int position;

    PlaylistItemClickListener2(PlaylistHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onPlaylistClick(adapter.playlists.get(position), position);
        }
    }
}
