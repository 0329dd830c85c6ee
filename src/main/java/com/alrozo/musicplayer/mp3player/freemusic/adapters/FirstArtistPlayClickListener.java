/*
 * Play-button listener for ArtistsAdapter's first artist. Once ClickThrottle allows the tap and a
 * listener is set, it passes the first of displayedArtists to onArtistPlayClick.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class FirstArtistPlayClickListener implements View.OnClickListener {
    final ArtistsAdapter adapter;

    FirstArtistPlayClickListener(ArtistsAdapter adapter) {
        this.adapter = adapter;
    }


    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && this.adapter.listener != null) {
            // Reads displayedArtists entry 0 when clicked, not when bound. With an empty list, get
            // throws.
            this.adapter.listener.onArtistPlayClick(this.adapter.displayedArtists.get(0));
        }
    }
}
