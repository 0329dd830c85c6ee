/*
 * Callback for MainActivity's update dialog that also reports the choice back to its caller
 * through a shared one-element array.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

/**
 * Listener of the "later" button. Records current time as last update
 * time in AppPreferences.
 */

class LaterUpdateListener implements MaterialDialog.SingleButtonCallback  {
    final MainActivity activity;
    /**
     * The caller keeps the same array, so flags[0] being true tells it the later button was
     * chosen.
     */
    final boolean[] flags;
    LaterUpdateListener(MainActivity activity, boolean[] flags) {
        this.activity = activity;
        this.flags=flags;
    }
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        this.flags[0]=true;
        dialog.dismiss();
        AppPreferences.setLaterUpdateTime(activity, System.currentTimeMillis());
    }
}
