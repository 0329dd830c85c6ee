/*
 * Reports a long press on a playlist row as an options request for playlist index position + 3,
 * unless throttled or no listener is set.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class PlaylistItemLongClickListener implements View.OnLongClickListener {
    final PlaylistHomeAdapter adapter;
    final int position;

    PlaylistItemLongClickListener(PlaylistHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public boolean onLongClick(View view) {
        if (ClickThrottle.isClickAllowed() && adapter.listener != null) {
            adapter.listener.onPlaylistOptionsClick(position + 3);
        }
        // Returning false marks the long press as not consumed, so the view may still deliver a
        // click when the finger lifts.
        return false;
    }
}
