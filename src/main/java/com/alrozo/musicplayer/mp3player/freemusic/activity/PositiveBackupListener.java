package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

/**
 * Positive listener. Records current time as last update
 * time in AppPreferences.
 */

class PositiveBackupListener implements MaterialDialog.SingleButtonCallback  {
    final MainActivity activity;
    final boolean[] flags;
    PositiveBackupListener(MainActivity activity, boolean[] flags) {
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
