/*
 * Tracks ads per string key and decides, when a screen asks for one, whether to show it, wait for
 * it or let the screen go on. Five StringBuilders act as key sets: membership is a substring
 * search and removal deletes the first occurrence. init wires AdEventHandler and AdRequestHandler
 * to the SDK. loadAd marks a key pending before requesting it, and AdEventHandler moves it to
 * loaded or failed. showAd shows, finishes, or waits up to 2500 ms through AdTimeoutTask. All
 * state is static and shared with those classes.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.alrozo.musicplayer.mp3player.freemusic.l.AdConfig;
import com.alrozo.musicplayer.mp3player.freemusic.l.App;

public class AdManager {

    /**
     * Activity the event handlers use for loads, shows and callbacks; init sets it and
     * showLoadedAd updates it.
     */
    static Activity currentActivity;
    static AdCallback callback;


    /**
     * When false, no load, show or retry is started, though keys can still be finished through the
     * callback.
     */
    static boolean adsEnabled = true;
    /**
     * Startup ad key: its events end in onAdReady rather than onAdFinished, and it is not
     * preloaded again after a dismiss.
     */
    static String RUN_APP_KEY = "run_app";
    /**
     * Shared by all keys: AdEventHandler raises it on counted errors, allows retries below 2, and
     * resets it when it releases a waiting caller.
     */
    static int failCount = 0; // counter number of all fail ads

    /**
     * Matched as substrings of SDK error messages: the first makes an error leave state untouched,
     * the second skips the reload retry.
     */
    static final CharSequence NOT_HAVE_MESSAGE  = "Not have";
    static final CharSequence NOT_TIME_MESSAGE  = "Not time";
    /**
     * The one outstanding timeout; scheduling another cancels it, whatever its key.
     */
    private static Runnable delayedTask;

    private static StringBuilder loadedIds = new StringBuilder(); // list ads id loaded
    private static StringBuilder failedIds = new StringBuilder(); // list ads id loaded fail
    private static StringBuilder pendingIds = new StringBuilder(); // list ads id inload
    private static StringBuilder shownIds = new StringBuilder();  // list ads id is shown (flag)
    private static StringBuilder requestedIds = new StringBuilder();  // list ads id is requested  (flag)
    /**
     * Created when the class loads, so it binds to that thread's Looper; the class must first be
     * touched on a thread that has one, such as the main thread.
     */
    private static Handler handler = new Handler();

    /**
     * Clears the loaded, failed, pending and requested sets and failCount; shown marks are kept.
     */
    public static void reset() {
        try {
            failCount = 0;
            if (loadedIds != null)
                loadedIds.setLength(0);
            if (failedIds != null)
                failedIds.setLength(0);
            if (pendingIds != null)
                pendingIds.setLength(0);
            if (requestedIds != null)
                requestedIds.setLength(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is registered with AdConfig before App.start, so events raised during startup
     * reach AdEventHandler; the same callback goes to both handlers and to AdManager.
     */
    public static void init(Activity activity, int APP_ID, boolean adsEnabled, final AdCallback callback) {
        AdManager.callback = callback;
        AdManager.currentActivity = activity;
        AdManager.adsEnabled = adsEnabled;
        AdConfig.setAdListener(new AdEventHandler(callback));
        App.start(activity, APP_ID, new AdRequestHandler(callback));

    }

    public static void loadAd(Activity activity, String key) {
        try {
            // Marking pending before the SDK call makes repeat calls during a load do nothing, so
            // a loaded or pending key is never requested twice.
            if (!AdManager.isLoaded(key) && !AdManager.isPending(key) && AdManager.adsEnabled) {
                AdManager.markPending(key);
                AdConfig.loadAds(key, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void removeShown(String key) {
        try {
            int index = shownIds.indexOf(key);
            if (index >= 0)
                shownIds.delete(index, index + key.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The requested mark is what lets onLoaded show a late-arriving ad and AdTimeoutTask release
     * the screen.
     */
    public static void showAd(final Activity activity, final String key) {

        AdManager.markRequested(key); // always mark

        // case 1: If loaded valid ads => show, and exit
        if (AdManager.isLoaded(key) && AdManager.adsEnabled) {
            AdManager.showLoadedAd(activity, key);
            return;
        }

        // case 2: If loaded ads fail or already shown => finish
        if (AdManager.isFailed(key) || AdManager.isShown(key)) {
            // Clearing state lets the next showAd for this key start fresh. onAdFinished tells the
            // caller to continue.
            AdManager.clearState(key);

            if (callback != null) {
                callback.onAdFinished(activity, key);
            }
            return;
        }

        // case 3: If ads have not been loaded, loaded pending
        if (AdManager.isPending(key)) {
            // add delayed task
            AdManager.scheduleTimeout(activity, key);

            // The timeout is scheduled even without a network, so the key is still finished after
            // 2500 ms; only the wait signal needs network and ads enabled.
            if (callback != null)
                if (AdManager.isNetworkAvailable(activity) && AdManager.adsEnabled)
                    callback.onAdWaitStarted(activity);

        }
        // case 4: other
        else {
            // With no callback the key's state, including the requested mark just set, stays in
            // place.
            if (callback != null) {
                AdManager.clearState(key);
                callback.onAdFinished(activity, key);
            }
        }
    }

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isShown(String key) {
        return shownIds.indexOf(key) != -1 ? true : false;
    }

    /**
     * Records the activity so later events use the screen that showed the ad. For a key already
     * shown, a callback finishes it; without one the ad is shown again and the key reset to shown
     * only. Any exception clears the key.
     */
    static void showLoadedAd(final Activity activity, String key) {
        try {
            AdManager.currentActivity = activity;

            if (!AdManager.isShown(key)) {
                AdConfig.showAds(key, activity);
                AdManager.markShown(key);
            } else {
                if (AdManager.callback != null) {
                    AdManager.clearState(key);
                    AdManager.callback.onAdFinished(activity, key);
                } else {
                    // ads showed
                    try {
                        AdConfig.showAds(key, activity);
                        AdManager.clearState(key);
                        AdManager.markShown(key);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        AdManager.clearState(key);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AdManager.clearState(key);
        }
    }

    /**
     * Cancels the previous timeout even if it belonged to another key, then posts a new one 2500
     * ms out.
     */
    static void scheduleTimeout(final Activity activity, final String key) {

        try {
            final long waitingTime = 2500L;
            if(handler != null && delayedTask != null)
            {
                handler.removeCallbacks(delayedTask);
                delayedTask = null;
            }
            delayedTask = new AdTimeoutTask(activity, key);
            if(handler != null)
                handler.postDelayed(delayedTask, waitingTime);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Each mark appends the key only when a search finds no match, so repeated marks do not
     * duplicate it.
     */
    private static void markRequested(String key) {
        try {
            if (requestedIds.indexOf(key) == -1)
                requestedIds.append(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static void markLoaded(String key) {
        try {
            if (loadedIds.indexOf(key) == -1)
                loadedIds.append(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void markFailed(String key) {
        try {
            if (failedIds.indexOf(key) == -1)
                failedIds.append(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markShown(String key) {
        try {
            if (shownIds.indexOf(key) == -1)
                shownIds.append(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markPending(String key) {
        if (pendingIds.indexOf(key) == -1)
            pendingIds.append(key);
    }

    static boolean isLoaded(String key) {
        return loadedIds.indexOf(key) == -1 ? false : true;
    }

    private static boolean isFailed(String key) {
        try {
            return failedIds.indexOf(key) != -1 ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    static boolean isPending(String key) {
        return pendingIds.indexOf(key) == -1 ? false : true;
    }

    static boolean isRequested(String key) {
        return requestedIds.indexOf(key) == -1 ? false : true;
    }

    /**
     * Each remove deletes the first match by the key's length; e.g. removing "run_app" from
     * "run_appmain" leaves "main".
     */
    private static void removeLoaded(String key) {
        try {
            int index = loadedIds.indexOf(key);
            if (index >= 0)
                loadedIds.delete(index, index + key.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removeRequested(String key) {
        try {
            int index = requestedIds.indexOf(key);
            if (index >= 0)
                requestedIds.delete(index, index + key.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the key from all five sets, whichever ones hold it.
     */
    static void clearState(String key) {
        AdManager.removeLoaded(key);
        AdManager.removeFailed(key);
        AdManager.removePending(key);
        AdManager.removeShown(key);
        AdManager.removeRequested(key);
    }

    private static void removeFailed(String key) {
        try {
            int index = failedIds.indexOf(key);
            if (index >= 0)
                failedIds.delete(index, index + key.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removePending(String key) {
        try {
            int index = pendingIds.indexOf(key);
            if (index >= 0)
                pendingIds.delete(index, index + key.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
