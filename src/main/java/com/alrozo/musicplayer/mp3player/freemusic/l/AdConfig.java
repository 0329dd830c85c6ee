/*
 * Call setDefaultAds first, then loadAds or loadAndShowAds, then showAds for the same key. Each
 * load builds a new Facebook InterstitialAd from the stored unit id, stores it under the key, and
 * attaches an InterstitialListener that reports to the static listener. All state is static and
 * unsynchronized, shared by every caller.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * The full-screen ad of each key: its placement (network and unit id) and the ad loaded for it.
 * Loads, errors and dismissals go to the AdsListener by key. A key without a placement of a
 * network served here answers with a "Not have" error.
 */
public class AdConfig {
    /**
     * Package-visible so InterstitialListener can read it at event time; when null, every event is
     * dropped.
     */
    static AdsListener listener;
    private static final Map<String, String[]> placements = new HashMap<>();
    private static final Map<String, InterstitialAd> ads = new HashMap<>();

    /**
     * Sets the placement of a key on a network ("fb" is served here). The numbers that follow
     * the unit id are kept by no one here.
     */
    public static void setDefaultAds(Context context, String key, String network, String unitId, int... numbers) {
        // A later call for the same key replaces its placement; the context is not used.
        placements.put(key, new String[]{network, unitId});
    }

    public static void setAdListener(AdsListener adsListener) {
        listener = adsListener;
    }

    public static void loadAds(String key, Activity activity) {
        load(key, activity, false);
    }

    /** Loads the key's ad and shows it as soon as it is loaded. */
    public static void loadAndShowAds(String key, Activity activity) {
        load(key, activity, true);
    }

    public static void showAds(String key, Activity activity) {
        InterstitialAd ad = ads.get(key);
        // No stored ad, or a false result from show, is reported as an error under the key.
        if (ad == null || !ad.show()) {
            if (listener != null) listener.onError(key, "Not have a loaded ad for " + key);
        }
    }

    private static void load(String key, Activity activity, boolean showWhenLoaded) {
        String[] placement = placements.get(key);
        // A missing placement or any network other than "fb" ends the load here with an error.
        if (placement == null || !"fb".equals(placement[0])) {
            if (listener != null) listener.onError(key, "Not have a placement for " + key);
            return;
        }
        InterstitialAd ad = new InterstitialAd(activity, placement[1]);
        ad.setAdListener(new InterstitialListener(key, ad, showWhenLoaded));
        // A new load replaces the stored ad for the key, so showAds then uses the newest one.
        ads.put(key, ad);
        // The listener is attached before loading begins, so no load event is missed.
        ad.loadAd();
    }
}
