/*
 * Sends a tap on the header's Play All text to the SongsAdapter listener's onPlayAll, but only if
 * ClickThrottle allows the click. The listener is looked up on each tap, not when this object is
 * built.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * Wired to the header's playAllText. It forwards to onPlayAll.
 */
class PlayAllClickListener implements View.OnClickListener {

    final SongsAdapter adapter;

    PlayAllClickListener(SongsAdapter adapter) {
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
            adapter.listener.onPlayAll();
        }
    }
}
