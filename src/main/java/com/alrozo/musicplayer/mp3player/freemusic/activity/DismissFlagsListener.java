/*
 * Dismiss listener holding one-element boolean arrays. Other code holding the same arrays can
 * change them after this listener is built. onDismiss reads laterChosen and, only when it is
 * false, updateChosen; it changes no state.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.content.DialogInterface;

/**
 * Dismiss listener that reads both flags and takes no further action.
 */

class DismissFlagsListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;
    final boolean[] laterChosen;
    final boolean[] updateChosen;
    DismissFlagsListener(MainActivity activity, boolean[] laterChosen, boolean[] updateChosen) {
        this.activity = activity;
        this.laterChosen=laterChosen;
        this.updateChosen=updateChosen;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        boolean later = laterChosen[0];
        if (!later) {
            boolean update = updateChosen[0];
        }
    }
}
