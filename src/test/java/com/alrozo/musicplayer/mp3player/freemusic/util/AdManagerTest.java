/*
 * Checks the order of events that AdManager reports, by logging each AdCallback call as a string
 * and comparing the whole log. Every test first sets placements for four keys, calls
 * AdManager.reset(), then calls init with ads enabled, and idles the main looper so start-up has
 * finished. Work the ad code posts runs only when a test idles Robolectric's main looper. So a
 * test can check isPending, isLoaded or isShown between a request and its outcome, and idleFor can
 * step the clock up to a timeout.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alrozo.musicplayer.mp3player.freemusic.l.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Events in arrival order; tests compare the list whole, so an extra, missing or reordered
     * event fails.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    /** Records what the ad code tells the screen. */
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdReady() {
            calls.add("ready");
        }

        @Override
        public void onAdWaitStarted(Activity activity) {
            calls.add("wait started");
        }

        @Override
        public void onAdFinished(Activity activity, String key) {
            calls.add("finished " + key);
        }

        @Override
        public void onAdWaitEnded(Activity activity) {
            calls.add("wait ended");
        }
    };

    /** Starts the ads as MainActivity does: placements first, then init with ads enabled. */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String key : new String[]{"run_app", "ads_in_app", "pending_key", "failed_key"}) {
            // Only these four keys get placements, all with the same arguments; empty_key and
            // no_placement get none, which two tests rely on.
            AdConfig.setDefaultAds(activity, key, "fb", "unit", 1, 1, 0, 0, 0, 0);
        }
        AdManager.reset();
        AdManager.init(activity, 82, true, callback);
        // Runs what init posted, so the start-up events are already logged; tests that don't check
        // them clear the log first.
        idle();
    }

    private void idle() {
        // Runs only tasks already due; delayed ones stay queued until the clock moves, as idleFor
        // does in the timeout test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheRunAppAdThenReportsReady() {
        assertEquals(Arrays.asList("wait started", "wait ended", "ready", "wait ended"), calls);
        assertFalse(AdManager.isLoaded("run_app"));
    }

    @Test
    public void loadedAdIsShownAndReloadedWhenClosed() {
        calls.clear();
        AdManager.loadAd(activity, "ads_in_app");
        // Still pending before the looper runs, so the load finishes only through posted work.
        assertTrue(AdManager.isPending("ads_in_app"));
        idle();
        assertTrue(AdManager.isLoaded("ads_in_app"));
        assertFalse(AdManager.isPending("ads_in_app"));

        AdManager.showAd(activity, "ads_in_app");
        assertTrue(AdManager.isShown("ads_in_app"));
        idle();
        assertEquals(Arrays.asList("wait ended", "wait ended", "finished ads_in_app", "wait ended"), calls);
        assertTrue(AdManager.isLoaded("ads_in_app"));
        assertFalse(AdManager.isShown("ads_in_app"));
    }

    @Test
    public void pendingAdRequestedForShowIsShownOnceLoaded() {
        AdManager.loadAd(activity, "pending_key");
        calls.clear();
        AdManager.showAd(activity, "pending_key");
        // Before idling, the show only waits, since the ad it needs is still loading.
        assertEquals(Arrays.asList("wait started"), calls);
        idle();
        assertEquals(Arrays.asList("wait started", "wait ended", "wait ended", "finished pending_key", "wait ended"), calls);
    }

    @Test
    public void showWithNothingLoadedOrPendingGoesOnAtOnce() {
        calls.clear();
        AdManager.showAd(activity, "empty_key");
        // No wait events at all: with no ad loaded or pending, the show finishes within the same
        // call.
        assertEquals(Arrays.asList("finished empty_key"), calls);
        assertFalse(AdManager.isRequested("empty_key"));
    }

    @Test
    public void failedLoadIsRetriedTwiceThenEndsTheShow() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the loads fail; the log then holds three wait-ended events
        // and no ready or finished one.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        calls.clear();
        AdManager.loadAd(activity, "failed_key");
        idle();
        assertEquals(Arrays.asList("wait ended", "wait ended", "wait ended"), calls);

        AdManager.showAd(activity, "failed_key");
        // Index 3 is the first event after the three from the failed loads; the key is no longer
        // pending, so the show finishes at once.
        assertEquals("finished failed_key", calls.get(3));
        assertFalse(AdManager.isPending("failed_key"));
    }

    @Test
    public void keyWithoutPlacementStaysPendingUntilTheShowTimesOut() {
        AdManager.loadAd(activity, "no_placement");
        assertTrue(AdManager.isPending("no_placement"));
        calls.clear();
        AdManager.showAd(activity, "no_placement");
        // The timeout falls 2500 ms after showAd: at 2499 ms only the wait has started, and the
        // last millisecond ends both the wait and the show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertEquals(Arrays.asList("wait started"), calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("wait started", "wait ended", "finished no_placement"), calls);
        assertFalse(AdManager.isPending("no_placement"));
    }
}
