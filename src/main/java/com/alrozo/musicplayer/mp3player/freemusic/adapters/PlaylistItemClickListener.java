/*
 * Reports a tap on a playlist row to the playlist adapter's listener, turning the row position
 * into the playlist index by adding 3; for example, row 1 reports playlist 4.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class PlaylistItemClickListener implements View.OnClickListener {
    final PlaylistHomeAdapter adapter;
    final int position;

    PlaylistItemClickListener(PlaylistHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && adapter.listener != null) {
            adapter.listener.onRecentItemClick(position + 3);
        }
    }
}
