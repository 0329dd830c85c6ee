/*
 * Click handler bound to one Dialog instance; dismissing that dialog is its whole effect, so the
 * editor's selection and loaded song stay as they were.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The low-space dialog's cancel button: closes the dialog and saves nothing.
 */
class CancelClickListener implements View.OnClickListener {
    final RingdroidEditActivity activity;
    final Dialog dialog;

    CancelClickListener(RingdroidEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
