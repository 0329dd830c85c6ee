// Stand-in for the Google Mobile Ads SDK (no network): a rewarded video. A load answers on the main
// looper, with a network error when the device has no connection; show plays the video at once:
// it opens, starts, gives its reward and closes.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad unit id and request are ignored, and only connectivity decides the result, so the
     * SDK's no-fill and bad-id errors never occur.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    if (listener != null) listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                    return;
                }
                loaded = true;
                if (listener != null) listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                // The user can't leave early here, so a reward always comes, whereas in the SDK
                // closing the video before it ends gives none.
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewarded(new RewardItem());
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
