/*
 * Cancel handler of the loading dialog; it reaches the running read through the loadStarted flag.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.content.DialogInterface;

/**
 * Cancelling the loading dialog stops the read (LoadCallback answers false from then on) and
 * closes the editor.
 */
class LoadingCancelListener implements DialogInterface.OnCancelListener {
    final RingdroidEditActivity activity;

    LoadingCancelListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cleared before finish, so the next reportProgress call returns false.
        activity.loadStarted = false;
        activity.finish();
    }
}
