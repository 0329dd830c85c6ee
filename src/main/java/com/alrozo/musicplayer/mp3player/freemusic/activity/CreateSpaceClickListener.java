/*
 * Click handler for the low-space dialog that sends the user to the system screen for internal
 * storage settings.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The low-space dialog's create-space button: closes the dialog and opens the device's storage
 * settings, where space can be freed.
 */
class CreateSpaceClickListener implements View.OnClickListener {
    final RingdroidEditActivity activity;
    final Dialog dialog;

    CreateSpaceClickListener(RingdroidEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the settings activity starts, so it is not left over the
        // editor when the user returns.
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }
}
