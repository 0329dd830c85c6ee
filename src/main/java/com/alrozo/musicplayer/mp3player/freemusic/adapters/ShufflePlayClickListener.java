/*
 * Sends a tap on the header's Shuffle Play text to the SongsAdapter listener's onShufflePlay, but
 * only if ClickThrottle allows the click. The listener is looked up on each tap, not when this
 * object is built.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * Wired to the header's shufflePlayText. It forwards to onShufflePlay.
 */
class ShufflePlayClickListener implements View.OnClickListener {

    final SongsAdapter adapter;

    ShufflePlayClickListener(SongsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The throttle is checked before the listener, so a click it rejects is dropped whatever
        // the listener state.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (adapter.listener != null) {
            // Nothing happens while no listener is set.
            adapter.listener.onShufflePlay();
        }
    }
}
