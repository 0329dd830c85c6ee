/*
 * Turns ad SDK events for a key (loaded, error, dismissed) into AdManager state changes and
 * AdCallback calls. Each event first ends any wait. The startup key is only cleared and reported
 * ready. Other keys may be preloaded again, shown on load if showAd already asked for them, or
 * finished so the screen can go on.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.util.Log;

import com.alrozo.musicplayer.mp3player.freemusic.l.AdsListener;

final class AdEventHandler implements AdsListener {
    final AdCallback callback;

    AdEventHandler(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismissed(String key) {

        if (callback != null) {
            callback.onAdWaitEnded(AdManager.currentActivity);
        }

        // Clearing before loadAd removes the loaded and pending marks, so loadAd's guard lets a
        // fresh preload through for the next showing.
        AdManager.clearState(key);
        if (callback != null && !key.equals(AdManager.RUN_APP_KEY)) {

            if (AdManager.adsEnabled)
                AdManager.loadAd(AdManager.currentActivity, key);

            callback.onAdFinished(AdManager.currentActivity, key);
        }
    }

    @Override
    public void onError(String key, String message) {

        if (callback != null) {
            callback.onAdWaitEnded(AdManager.currentActivity);
        }

        // An error with "Not have" returns before markFailed, so the key's state and failCount
        // stay as they were.
        if (message.contains(AdManager.NOT_HAVE_MESSAGE)) {
            return;
        }

        // mark show fail
        AdManager.markFailed(key);

        if (callback != null && !key.equals(AdManager.RUN_APP_KEY)) {

            // Already shown, or pending while requested: finish
            if (AdManager.isShown(key) || (AdManager.isPending(key) && AdManager.isRequested(key))) {
                AdManager.clearState(key);
                AdManager.failCount = 0;
                callback.onAdFinished(AdManager.currentActivity, key);
                return;
            }


            // Retry loading only while the fail count is below the limit
            if (AdManager.failCount < 2 && AdManager.adsEnabled) {

                // Retries apply only to a preload, pending but not requested. removePending comes
                // first because loadAd skips keys still marked pending, and a "Not time" message
                // skips the reload. failCount rises on every counted error, retried or not: values
                // 0 and 1 allow a retry, and from 2 on none happens.
                if (AdManager.isPending(key)) {
                    AdManager.removePending(key);

                    if (!message.contains(AdManager.NOT_TIME_MESSAGE)) {
                        AdManager.loadAd(AdManager.currentActivity, key);
                    }

                }
            }
            AdManager.failCount++;
        }

        if (key.equals(AdManager.RUN_APP_KEY)) {
            AdManager.clearState(key);

            if (callback != null)
                callback.onAdReady();
        }

    }
    @Override
    public void onLoaded(String key) {
        Log.e("TAG", "onLoaded: "+key );
        if (callback != null) {
            callback.onAdWaitEnded(AdManager.currentActivity);
        }

        AdManager.markLoaded(key);



        AdManager.removePending(key);

        // A key that showAd requested while it was loading is shown here as soon as it loads.
        if (AdManager.isRequested(key) && AdManager.adsEnabled && !key.equals(AdManager.RUN_APP_KEY)) {
            AdManager.showLoadedAd(AdManager.currentActivity, key);

        }

        // The startup key is not shown from here; this handler only reports it ready.
        if (key.equals(AdManager.RUN_APP_KEY)) {

            if (callback != null)
                callback.onAdReady();
        }
    }
}
