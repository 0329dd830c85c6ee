/*
 * Positive button of the exit dialog. It sets flags[0] to true, closes the dialog, then opens the
 * store listing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Positive listener for exit dialog. Sets the flag, dismisses and opens store listing.
 */

class PositiveExitListener implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;
    final boolean[] flags;
    PositiveExitListener(MainActivity activity, boolean[] flags) {
        this.activity = activity;
        this.flags=flags;
    }
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        // Set before dismiss(), so a dismiss listener sharing this array sees true.
        // ExitOnDismissListener given this array then does not finish the activity.
        this.flags[0]=true;
        dialog.dismiss();
        activity.openStoreListing();
    }
}
