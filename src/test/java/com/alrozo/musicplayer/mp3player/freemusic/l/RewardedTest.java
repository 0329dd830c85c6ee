/*
 * Checks Rewarded's static load and show flow through its listener. A load reports loaded, or a
 * failure with an error code when there is no network. A show after a load gives the reward, while
 * a show with nothing loaded reports a failed load. loadAndShow does both in one call.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedTest {
    /**
     * Each callback records a tag, so the assertions compare the whole sequence.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Rewarded is set up through static setters, so every test resets the video to null and
        // installs a fresh listener.
        Rewarded.setRewardedVideoAd(null);
        Rewarded.setListener(new RewardedVideoListener() {
            @Override
            public void onRewarded() {
                calls.add("rewarded");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(String error) {
                calls.add("failed " + error);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onVideoCloseWithOutRewarded() {
                calls.add("closed without reward");
            }
        });
    }

    private void idle() {
        // Runs every task already due on the main looper without moving time, so posted callbacks
        // have run when it returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedVideoShownGivesTheReward() {
        Rewarded.load(activity, "unit");
        idle();
        assertEquals(Arrays.asList("loaded"), calls);
        Rewarded.show(activity);
        idle();
        assertEquals(Arrays.asList("loaded", "rewarded"), calls);
    }

    @Test
    public void loadAndShowShowsTheVideoOnceLoaded() {
        Rewarded.loadAndShow(activity, "unit");
        idle();
        assertEquals(Arrays.asList("loaded", "rewarded"), calls);
    }

    @Test
    public void showWithoutALoadedVideoReportsAFailedLoad() {
        Rewarded.show(activity);
        idle();
        // A show with nothing loaded gives a failure alone and no reward.
        assertEquals(Arrays.asList("failed "), calls);
    }

    @Test
    public void loadWithoutNetworkFailsWithItsErrorCode() {
        // With no active network the device looks offline to the load.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Rewarded.load(activity, "unit");
        idle();
        // The error code is appended as text after "failed ".
        assertEquals(Arrays.asList("failed 2"), calls);
    }
}
