package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.app.Activity;

/**
 * Only onAdShown carries the key. The other callbacks cannot tell which ad fired.
 */
public interface AdCallback {

    void onAdReady();
    void onAdOpened(Activity activity);
    void onAdShown(Activity activity, String key);
    void onAdClosed(Activity activity);

}
