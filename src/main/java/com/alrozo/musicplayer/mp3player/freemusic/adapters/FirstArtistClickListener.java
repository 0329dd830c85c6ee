/*
 * Header click listener of ArtistsAdapter. Once the click throttle allows the tap, and only when a
 * listener is set, it hands the first displayed artist to the adapter's listener.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class FirstArtistClickListener implements View.OnClickListener {
    final ArtistsAdapter adapter;

    FirstArtistClickListener(ArtistsAdapter adapter) {
        this.adapter = adapter;
    }


    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && this.adapter.listener != null) {
            // Reads displayedArtists entry 0 when clicked, not when bound. With an empty list, get
            // throws.
            this.adapter.listener.onArtistClick(this.adapter.displayedArtists.get(0));
        }
    }
}
