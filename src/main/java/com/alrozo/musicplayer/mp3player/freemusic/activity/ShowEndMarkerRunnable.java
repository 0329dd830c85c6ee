/*
 * Runnable that sets endMarkerShown and makes the end marker fully opaque, 255 being the highest
 * alpha.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

/**
 * Shows the end marker again once it is back on screen.
 */
class ShowEndMarkerRunnable implements Runnable {
    final RingdroidEditActivity activity;

    ShowEndMarkerRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.endMarkerShown = true;
        activity.endMarker.setAlpha(255);
    }
}
