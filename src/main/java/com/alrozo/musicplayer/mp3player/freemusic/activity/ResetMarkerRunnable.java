/*
 * Runnable that only calls the editor's updateDisplay; it holds no state beyond the activity.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

/**
 * Runs a while after a marker takes focus: lays the markers out again, which starts the scroll
 * towards the focused one.
 */
class ResetMarkerRunnable implements Runnable {
    final RingdroidEditActivity activity;

    ResetMarkerRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateDisplay();
    }
}
