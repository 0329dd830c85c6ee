package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.app.Activity;

/**
 * Only onAdFinished carries the key. The other callbacks cannot tell which ad fired.
 */
public interface AdCallback {

    /** The startup ad has loaded or failed. */
    void onAdReady();
    /** An ad is being waited for. */
    void onAdWaitStarted(Activity activity);
    /** The ad of the key is done with (shown and closed, failed or not there): the screen goes on. */
    void onAdFinished(Activity activity, String key);
    /** The wait for an ad is over: it loaded, failed or was closed. */
    void onAdWaitEnded(Activity activity);

}
