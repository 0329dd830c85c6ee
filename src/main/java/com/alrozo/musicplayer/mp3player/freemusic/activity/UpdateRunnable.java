/*
 * Reschedules itself on the editor's handler. cachedStart and cachedEnd hold the marker pixels
 * last converted, so the conversion runs only after a marker moves.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

/**
 * Every 100 ms while the editor is open: when a marker has moved since the last run, takes the
 * selection's start and end seconds from the marker positions, which is what a save cuts.
 */
class UpdateRunnable implements Runnable {
    final RingdroidEditActivity activity;

    UpdateRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.startPos != activity.cachedStart || activity.endPos != activity.cachedEnd) {
            activity.selectionStartSec = Double.parseDouble(activity.pixelToTimeString(activity.startPos));
            activity.selectionEndSec = Double.parseDouble(activity.pixelToTimeString(activity.endPos));
            activity.cachedStart = activity.startPos;
            activity.cachedEnd = activity.endPos;
        }
        // Rescheduling stops once the activity is finishing, which ends the loop.
        if (!activity.isFinishing()) {
            activity.handler.postDelayed(this, 100L);
        }
    }
}
