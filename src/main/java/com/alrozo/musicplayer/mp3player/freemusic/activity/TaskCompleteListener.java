package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * onComplete callback for the remote config fetch task.
 * On success: activates the fetched config and applies it.
 * On failure: applies config anyway with success=false.
 */

class TaskCompleteListener implements OnCompleteListener<Void> {
    final MainActivity activity;
    TaskCompleteListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        boolean success = false;
        if (task.isSuccessful()) {
            activity.remoteConfig.activateFetched();
            success = true;
        }
        activity.applyRemoteConfig(success);
    }
}
