package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.content.DialogInterface;

/**
 * Dismiss listener: if the positive action was not taken, finish the activity.
 */

class ExitOnDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;
    final boolean[] flags;
    ExitOnDismissListener(MainActivity activity, boolean[] flags) {
        this.activity = activity;
        this.flags=flags;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!flags[0]) {
            activity.finish();
        }
    }
}
