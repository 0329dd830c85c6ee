/*
 * Listener installed by RewardedAdLoadTask that forwards ad events to the listener returned by
 * Rewarded.getListener(), skipping each call when that is null. The rewarded flag tracks whether
 * the user earned the reward during the current playback: onRewardedVideoStarted clears it,
 * onRewarded sets it, and onRewardedVideoAdClosed reads it to choose between onRewarded and
 * onVideoCloseWithOutRewarded. Load failures are reported as the prefix text followed by the
 * numeric error code. A successful load is only reported; showing the ad is left to a later task.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedAdLoadListener implements RewardedVideoAdListener {

    /**
     * Joined with the integer error code from the SDK, so code 3 is reported as this text followed
     * by "3".
     */
    private static final String errorPrefix;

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
                            key = 68;
                            break;
                        case 1:
                            key = 79;
                            break;
                        case 2:
                            key = 61;
                            break;
                        case 3:
                            key = 106;
                            break;
                        case 4:
                            key = 92;
                            break;
                        case 5:
                            key = 16;
                            break;
                        default:
                            key = 81;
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
        errorPrefix = new String(chars).intern();
    }

    final RewardedAdLoadTask owner;


    /**
     * Package-private and false at construction, so a close with no earlier onRewarded call counts
     * as unrewarded.
     */
    boolean rewarded;

    RewardedAdLoadListener(RewardedAdLoadTask owner) {
        this.owner = owner;
        rewarded = false;
    }

    @Override
    public void onRewarded(RewardItem item) {
        rewarded = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Exactly one of the two outcomes is sent per close, chosen by the flag's value at that
        // moment.
        if (rewarded) {
            if (Rewarded.getListener() != null) {
                Rewarded.getListener().onRewarded();
            }
        } else {
            if (Rewarded.getListener() != null) {
                Rewarded.getListener().onVideoCloseWithOutRewarded();
            }
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        if (Rewarded.getListener() != null) {
            Rewarded.getListener().onRewardedVideoAdFailedToLoad(errorPrefix + errorCode);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if (Rewarded.getListener() != null) {
            Rewarded.getListener().onRewardedVideoAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    /**
     * Cleared when playback starts so that a reward earned in an earlier showing with the same
     * listener does not carry over to this one.
     */
    @Override
    public void onRewardedVideoStarted() {
        rewarded = false;
    }
}
