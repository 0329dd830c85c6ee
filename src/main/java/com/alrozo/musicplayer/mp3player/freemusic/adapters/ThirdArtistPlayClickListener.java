/*
 * On a tap that ClickThrottle allows, passes the artist at displayedArtists index 2 to the
 * ArtistsAdapter listener's onArtistPlayClick. The entry is read at click time, so it follows any
 * later change to the list.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class ThirdArtistPlayClickListener implements View.OnClickListener {
    final ArtistsAdapter adapter;

    ThirdArtistPlayClickListener(ArtistsAdapter adapter) {
        this.adapter = adapter;
    }


    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && this.adapter.listener != null) {
            // Reads displayedArtists entry 2 when clicked. It needs at least three entries or get
            // throws.
            this.adapter.listener.onArtistPlayClick(this.adapter.displayedArtists.get(2));
        }
    }
}
