/*
 * Positive-button handler for the editor's read-error dialog; its whole effect is finishing
 * RingdroidEditActivity.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.content.DialogInterface;

/**
 * The OK of the error dialog: a song that can't be read leaves nothing to edit, so the editor
 * closes.
 */
class OkClickListener implements DialogInterface.OnClickListener {
    final RingdroidEditActivity activity;

    OkClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
