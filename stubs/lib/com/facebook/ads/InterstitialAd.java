// Stand-in for the Facebook Audience Network SDK (no network): a full-screen ad. A load answers on
// the main looper, with a network error when the device has no connection; show opens the ad and
// closes it at once.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) return;
                // Only connectivity is checked here; the SDK can also fail for reasons such as no
                // fill or a bad placement id, which never happen in this stub.
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    listener.onError(InterstitialAd.this, AdError.NETWORK_ERROR);
                    return;
                }
                loaded = true;
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** An ad shows once; false when none is loaded. */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
