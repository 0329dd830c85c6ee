/*
 * Click listener with an empty onClick; a view given it has a handler that changes nothing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.view.View;

/**
 * Click listener that does nothing.
 */

class NoOpClickListener implements View.OnClickListener {
    final MainActivity activity;
    NoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

    }
}
