// Stand-in for the Facebook Audience Network SDK (no network): a load answers on the main looper
// with a plain ad of the stand-in's own, a title and a line of text.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { NONE, ALL }

    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(MediaCacheFlag.ALL);
    }

    public void loadAd(MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Loads here never fail, not even offline, so onError is never called, unlike in
                // the SDK.
                if (destroyed) return;
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(NativeAdBase.this);
                    if (flag == MediaCacheFlag.ALL) listener.onMediaDownloaded(NativeAdBase.this);
                    // The impression is logged right at load, while the SDK logs it only once the
                    // ad is shown on screen.
                    listener.onLoggingImpression(NativeAdBase.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdHeadline() {
        return loaded ? "Sponsored" : null;
    }

    public String getAdBodyText() {
        return loaded ? "An ad of the stand-in for " + placementId : null;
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
