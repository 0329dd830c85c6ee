/*
 * Runs when App.start reports back. With a network and ads enabled, it signals a wait, arms the
 * 2500 ms timeout for the startup key and asks the SDK to load and show that ad. It then starts
 * XReceiver either way. regionCode and ip are not read, and exceptions are printed and swallowed.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import com.alrozo.musicplayer.mp3player.freemusic.l.AdConfig;
import com.alrozo.musicplayer.mp3player.freemusic.l.RequestListener;
import com.alrozo.musicplayer.mp3player.freemusic.receiver.XReceiver;

final class AdRequestHandler implements RequestListener {

    final AdCallback callback;

    AdRequestHandler(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinish(int regionCode, String ip) {

        try {
            if (callback != null && AdManager.isNetworkAvailable(AdManager.currentActivity) && AdManager.adsEnabled) {
                callback.onAdWaitStarted(AdManager.currentActivity);

            }

            if (AdManager.isNetworkAvailable(AdManager.currentActivity) && AdManager.adsEnabled) {
                AdManager.scheduleTimeout(AdManager.currentActivity, AdManager.RUN_APP_KEY);
                AdConfig.loadAndShowAds(AdManager.RUN_APP_KEY, AdManager.currentActivity);
            }
            XReceiver.start(AdManager.currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
