/*
 * Runs the equalizer screen's delayed back action: tells the fragment's close listener to dismiss,
 * if one is set.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

class BackRunnable implements Runnable {

    final EqualizerFragment fragment;

    BackRunnable(EqualizerFragment equalizerFragment) {
        fragment = equalizerFragment;
    }

    @Override
    public void run() {
        if (fragment.closeListener != null)
            fragment.closeListener.onDismiss();
    }
}
