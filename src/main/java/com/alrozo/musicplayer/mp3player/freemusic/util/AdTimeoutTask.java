/*
 * Runs 2500 ms after AdManager.scheduleTimeout unless a newer schedule cancelled it, releasing a
 * screen whose ad did not load in time.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.app.Activity;

final class AdTimeoutTask implements Runnable {
    final Activity activity;
    final String key;

    AdTimeoutTask(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void run() {

        // Needs both the shared callback and an activity, otherwise the timeout does nothing.
        if (AdManager.callback != null && activity != null) {

            // For the startup key it only drops the request and closes; onAdFinished is not called.
            if (key != null && key.equals(AdManager.RUN_APP_KEY)) {
                AdManager.removeRequested(key);
                AdManager.callback.onAdWaitEnded(activity);
            } else if (AdManager.isRequested(key) && !AdManager.isLoaded(key)) {
                // Only a key still requested and not loaded is finished; one that loaded was
                // already shown by onLoaded, and a cleared key is left alone.
                AdManager.clearState(key);
                AdManager.callback.onAdWaitEnded(activity);
                AdManager.callback.onAdFinished(activity, key);

            }
        }

    }

}
