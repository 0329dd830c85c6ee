/*
 * Runnable that shows the rewarded video ad if one is already loaded, and otherwise reports a
 * failure with a fixed message to the listener returned by Rewarded.getListener(). When Rewarded
 * holds no ad instance, it first obtains one from MobileAds for the given activity, so it can run
 * before any load task has run. It never starts a load itself, so a not-yet-loaded ad always ends
 * in the failure callback.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

class RewardedAdFailTask implements Runnable {

    private final Activity activity;
    /**
     * Set once in the static block and passed as the error text whenever no ad is loaded at run
     * time.
     */
    private static final String loadFailedMessage;

    // XOR-decodes the obfuscated message text
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length > index) {
            do {
                int position = index;
                while (true) {
                    char ch = chars[index];
                    int key;
                    switch (position % 7) {
                        case 0:
                            key = 46;
                            break;
                        case 1:
                            key = 121;
                            break;
                        case 2:
                            key = 20;
                            break;
                        case 3:
                            key = 64;
                            break;
                        case 4:
                            key = 9;
                            break;
                        case 5:
                            key = 48;
                            break;
                        default:
                            key = 1;
                            break;
                    }
                    chars[index] = (char) (ch ^ key);
                    position++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = position;
            } while (length > index);
        }
        loadFailedMessage = new String(chars).intern();
    }

    RewardedAdFailTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Creating the instance here gives the isLoaded call below an object to query even if no
        // load or show task ran first.
        if (Rewarded.getRewardedVideoAd() == null) {
            Rewarded.setRewardedVideoAd(MobileAds.getRewardedVideoAdInstance(activity));
        }
        // Showing uses whatever listener an earlier task installed, so reward and close events go
        // to that listener and not to anything in this class.
        if (Rewarded.getRewardedVideoAd().isLoaded()) {
            Rewarded.getRewardedVideoAd().show();
        } else {
            // When no listener is registered, the failure is dropped silently.
            if (Rewarded.getListener() != null) {
                Rewarded.getListener().onRewardedVideoAdFailedToLoad(loadFailedMessage);
            }
        }
    }
}
