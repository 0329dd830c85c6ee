/*
 * A second MaterialDialog button callback with the same behaviour: pressing the button closes the
 * dialog and changes nothing else.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Button listener that dismisses a dialog without additional action.
 */

class DismissDialogListener2 implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;
    DismissDialogListener2(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        // Dismissal is the only effect of the press.
        dialog.dismiss();
    }
}
