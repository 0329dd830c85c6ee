/*
 * Per-cell listener of EqualizerAdapter: a tap must pass the click throttle, then asks the adapter
 * to select, and select itself ignores taps while the equalizer is off.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * A preset cell tap, with the position captured at bind time.
 */
class EqualizerClickListener implements View.OnClickListener {
    final EqualizerAdapter adapter;
    final int position;

    EqualizerClickListener(EqualizerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            adapter.select(position);
        }
    }
}
