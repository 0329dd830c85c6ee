/*
 * Holds a view and sets it enabled when run; DebounceUtils posts it with a delay to end the view's
 * disabled period.
 */
package com.alrozo.musicplayer.mp3player.freemusic.utils;

import android.view.View;

/**
 * Enables the view again once DebounceUtils' delay has passed.
 */
class EnableViewRunnable implements Runnable {
    final View view;

    EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
