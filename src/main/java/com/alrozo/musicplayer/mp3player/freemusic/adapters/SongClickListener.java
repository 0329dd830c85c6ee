/*
 * Forwards a click on a song row to the adapter's listener, passing the position captured at bind
 * time unchanged.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class SongClickListener implements View.OnClickListener {
    final SongDetailAdapter adapter;
    final int position;

    SongClickListener(SongDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    /**
     * The click is dropped silently when the throttle refuses it or no listener is set.
     */
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && this.adapter.listener != null) {
            this.adapter.listener.onSongClick(this.position);
        }
    }
}
