/*
 * Runs MainActivity with the remote config offering the no-ads purchase and checks where ads show
 * and when they go away. Helpers tap the first track and build the player service from the started
 * intent, let the main looper and the background loads run, search view trees for visible text
 * starting with Sponsored, and check the vertical order of the now-playing screen's views. The
 * player service is destroyed after each test. BillingProcessor.markBought records a purchase, and
 * AdManager.isShown tells whether the in-app interstitial showed.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alrozo.musicplayer.mp3player.freemusic.MainScreen;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongsAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.AdManager;
import com.alrozo.musicplayer.mp3player.freemusic.util.GalaxyPrefs;
import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Remove ads and the ads, as MainActivity runs them with purchasing offered. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    private ServiceController<Service_Music> player;

    @Before
    public void offerPurchase() throws Exception {
        MainScreen.songs();
        // Served before each launch, this makes the remove-ads button visible.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setServedValue("enable_purchase_no_ads", "true");
    }

    @After
    public void stopPlayer() {
        // Only set once a test plays a track; destroying it keeps the service from outliving the
        // test.
        if (player != null) player.destroy();
    }

    /** Lets the main looper and the image loads in the background run for a while. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a 60 ms real sleep, which gives other threads time, followed by 100 ms of
        // looper time to run what they posted.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(60);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Taps the first song of the Tracks page; the system starts the player service the app asks for. */
    private void playFirstTrack(MainActivity main) throws InterruptedException {
        ViewPager pager = main.findViewById(R.id.viewpage);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page instanceof RecyclerView && ((RecyclerView) page).getAdapter() instanceof SongsAdapter) {
                // Only the page with a SongsAdapter is the Tracks list; the view of its first item
                // takes the tap.
                page.findViewById(R.id.recent_hearder_track_frm__recent_view1).performClick();
            }
        }
        // The service is built from the intent the app started, created, and sent a start command
        // with startId 1.
        player = Robolectric.buildService(Service_Music.class, shadowOf(main.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        settle();
    }

    /** Whether an ad of the stand-ins shows under the view. */
    private static boolean adIn(View view) {
        // A hidden view and everything under it count as no ad, so a gone container hides its ad.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("Sponsored")) return true;
        // The loop condition also ends at once for a view that is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (adIn(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static View player(MainActivity main) {
        return main.findViewById(R.id.sliding_layout_content__big).findViewById(R.id.banner_container);
    }

    /** Asserts that the now-playing screen's views show in this order from the top, none over another, all on the screen. */
    private static void assertStacked(MainActivity main, int... ids) {
        View screen = main.findViewById(R.id.sliding_layout_content__big);
        int[] top = new int[2], at = new int[2];
        screen.getLocationInWindow(top);
        // bottom tracks the lower edge of the last view checked; each next view must start at or
        // below it, so none overlaps the one before.
        int bottom = top[1];
        for (int id : ids) {
            View view = screen.findViewById(id);
            view.getLocationInWindow(at);
            assertTrue(main.getResources().getResourceEntryName(id), view.getVisibility() == View.VISIBLE && at[1] >= bottom);
            bottom = at[1] + view.getHeight();
        }
        // The last view must end within the screen's height.
        assertTrue(bottom <= top[1] + screen.getHeight());
    }

    private static void tapFirstArtist(MainActivity main) throws InterruptedException {
        Thread.sleep(1100); // taps and ad requests closer than a second apart are dropped
        View name = main.findViewById(R.id.txv_item_artist__name);
        while (!name.hasOnClickListeners()) name = (View) name.getParent();
        name.performClick();
    }

    /**
     * Opens the first artist, goes back, and opens it again. The user has seen the detail's
     * tutorial before: its endless swipe animation would keep Robolectric's looper busy for good.
     */
    private static void tapAnArtistAgainAfterTheWayBack(MainActivity main) throws InterruptedException {
        GalaxyPrefs.setFirstOpenDetailDone(main);
        tapFirstArtist(main);
        ShadowLooper.idleMainLooper();
        // AppState.currentTag names the fragment on top: the detail after the tap, and the content
        // again after back.
        assertEquals("FRG_DETAIL_ITEM", AppState.currentTag);
        main.onBackPressed();
        settle();
        assertEquals("FRG_CONTENT", AppState.currentTag);
        tapFirstArtist(main);
    }

    @Test
    public void unpaidPurchaseKeepsTheAdsAndBillingIsThenNotReady() throws Exception {
        MainActivity main = MainScreen.open().get();
        View remove = main.findViewById(R.id.img_frg_main__img_remove_ads);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        settle();
        // The first tap on an unpaid purchase leaves no dialog and keeps both the button and the
        // banner ad.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, remove.getVisibility());
        assertTrue(adIn(main.findViewById(R.id.banner_activity_main__container)));

        // After 600 ms a second tap shows the remove_ads_error dialog, billing not being ready.
        Thread.sleep(600);
        remove.performClick();
        MaterialDialog error = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.remove_ads_error), error.getContentView().getText().toString());
    }

    /**
     * While ads show, the banner, the artist list and the player each carry one, and the player's
     * ad sits above the song name.
     */
    @Test
    @Config(qualifiers = "h640dp") // a phone's height: the player's ad is 300dp high
    public void adsShowInTheirPlacesUntilATestMarkedPurchaseRemovesThem() throws Exception {
        MainActivity main = MainScreen.open().get();
        playFirstTrack(main);
        assertTrue(adIn(main.findViewById(R.id.banner_activity_main__container)));
        assertTrue(adIn(main.findViewById(R.id.rcv_fragment_artist)));
        assertTrue(adIn(player(main)));
        assertStacked(main, R.id.banner_container, R.id.tv_play_song__name, R.id.tv_play_song__artist,
                R.id.lnl_frm_playing__actions, R.id.rll_frm_playing__progress, R.id.iv_play_song__play_pause);

        View remove = main.findViewById(R.id.img_frg_main__img_remove_ads);
        remove.performClick();
        // Marked right after the tap, before settle lets the store answer; the app then hides the
        // button and every ad.
        BillingProcessor.markBought("remove_ads"); // the user pays before the store answers
        settle();
        assertEquals(View.GONE, remove.getVisibility());
        assertFalse(adIn(main.findViewById(R.id.banner_activity_main__container)));
        assertFalse(adIn(main.findViewById(R.id.rcv_fragment_artist)));
        assertFalse(adIn(player(main)));
        // Without the ad, the header image takes the top slot above the same views.
        assertStacked(main, R.id.iv_play_song__header, R.id.tv_play_song__name, R.id.tv_play_song__artist,
                R.id.lnl_frm_playing__actions, R.id.rll_frm_playing__progress, R.id.iv_play_song__play_pause);
    }

    @Test
    public void interstitialShowsAtAnArtistTapOnceLoadedOnTheWayBack() throws Exception {
        MainActivity main = MainScreen.open().get();
        tapAnArtistAgainAfterTheWayBack(main);
        // The second artist tap, after the way back, is where the interstitial shows; once things
        // settle, the detail is on top.
        assertTrue(AdManager.isShown("ads_in_app"));
        settle();
        assertEquals("FRG_DETAIL_ITEM", AppState.currentTag);
    }

    @Test
    public void noAdShowsOnceRemoveAdsIsBought() throws Exception {
        // Bought before launch: no button, no ads in any place, and no interstitial at the artist
        // tap.
        BillingProcessor.markBought("remove_ads");
        MainActivity main = MainScreen.open().get();
        playFirstTrack(main);
        assertEquals(View.GONE, main.findViewById(R.id.img_frg_main__img_remove_ads).getVisibility());
        assertFalse(adIn(main.findViewById(R.id.banner_activity_main__container)));
        assertFalse(adIn(main.findViewById(R.id.rcv_fragment_artist)));
        assertFalse(adIn(player(main)));

        tapAnArtistAgainAfterTheWayBack(main);
        assertFalse(AdManager.isShown("ads_in_app"));
        assertEquals("FRG_DETAIL_ITEM", AppState.currentTag);
    }
}
