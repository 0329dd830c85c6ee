/*
 * Forwards a song row tap to the SongsAdapter listener's onItemSelected, after ClickThrottle
 * allows it. The position is fixed when the listener is built, and the listener is read at tap
 * time.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * A song row tap. It reports the allSongs index, not the adapter position.
 */
class SongRowClickListener implements View.OnClickListener {

    final SongsAdapter adapter;
    final int position;

    SongRowClickListener(SongsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The throttle is checked first, so a rejected tap never reaches the listener check.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (adapter.listener != null) {
            // Position 1 is reported as index 0, because the header takes adapter position 0.
            adapter.listener.onItemSelected(position - 1);
        }
    }
}
