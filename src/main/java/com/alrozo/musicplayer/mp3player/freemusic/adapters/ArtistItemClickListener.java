/*
 * Forwards a throttled click on an artist row to the adapter's listener as the stored position
 * minus one.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class ArtistItemClickListener implements View.OnClickListener {
    final int position;
    final ArtistsAdapter adapter;


    ArtistItemClickListener(ArtistsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    /**
     * Example: a stored position of 3 reaches onItemClick as 2.
     */
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position - 1);
        }
    }
}
