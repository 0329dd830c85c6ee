package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.content.DialogInterface;

/**
 * Dismiss listener that reads both flags and takes no further action.
 */

class DismissFlagsListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;
    final boolean[] flagsA;
    final boolean[] flagsB;
    DismissFlagsListener(MainActivity activity, boolean[] flagsA, boolean[] flagsB) {
        this.activity = activity;
        this.flagsA=flagsA;
        this.flagsB=flagsB;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        boolean a = flagsA[0];
        if (!a) {
            boolean b = flagsB[0];
        }
    }
}
