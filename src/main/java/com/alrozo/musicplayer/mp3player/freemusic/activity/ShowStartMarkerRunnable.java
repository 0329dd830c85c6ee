/*
 * Runnable that sets startMarkerShown and brings the start marker back to full opacity, 255 being
 * the highest alpha.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

/**
 * Shows the start marker again once it is back on screen.
 */
class ShowStartMarkerRunnable implements Runnable {
    final RingdroidEditActivity activity;

    ShowStartMarkerRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startMarkerShown = true;
        activity.startMarker.setAlpha(255);
    }
}
