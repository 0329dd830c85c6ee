/*
 * Drives MainActivity's rate and update flows, with MainScreen.songs run before each test and
 * remote config values served before a launch. The rate tests open the app twice so that the
 * second back press shows the dialog, then tap a star: low stars lead to a mail chooser, five
 * stars to the store link. The update tests serve a newer version code and check the optional and
 * obligatory dialogs, and the last test checks that saved intervals survive a launch without a
 * network.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrozo.musicplayer.mp3player.freemusic.MainScreen;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The rate dialog and the remote settings, as MainActivity runs them. */
@RunWith(RobolectricTestRunner.class)
public class RateAndUpdateTest {
    @Before
    public void songs() throws Exception {
        MainScreen.songs();
    }

    private static void serve(String key, String value) {
        // The served value is what the app reads at its next launch through MainScreen.open.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setServedValue(key, value);
    }

    /** With an interval of 1: the first start's back only counts, the second start's back shows the dialog. */
    private static ActivityController<MainActivity> rateDialogOnSecondBack() throws Exception {
        serve("number_show_dialog_rate", "1");
        MainActivity first = MainScreen.open().get();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        // The first launch finishes on back and shows no dialog; that back press still counts
        // toward the interval.
        assertNull(ShadowDialog.getLatestDialog());
        ActivityController<MainActivity> controller = MainScreen.open();
        controller.get().onBackPressed();
        // The dialog takes the second back press, so the activity stays open; the returned
        // controller lets callers pause and resume it.
        assertFalse(controller.get().isFinishing());
        return controller;
    }

    private static void tapStar(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // 300 ms of main-looper time let the star tap's delayed handling run before the result is
        // checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void rateDialogAtTheIntervalThenLowStarsWriteTheFeedbackMail() throws Exception {
        MainActivity main = rateDialogOnSecondBack().get();
        Dialog rate = ShadowDialog.getLatestDialog();
        tapStar(R.id.ivThree);
        // Three stars count as low: the dialog closes and a chooser starts whose EXTRA_INTENT
        // holds a SEND mail of type message/rfc822.
        assertFalse(rate.isShowing());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());

        // After rating, back finishes at once and no new dialog appears: the latest dialog is
        // still the rate dialog.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackWithoutAMailAppSaysSo() throws Exception {
        MainActivity main = rateDialogOnSecondBack().get();
        // checkActivities(true) makes a start with no resolving activity fail, and the app then
        // shows the not_mail toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapStar(R.id.ivOne);
        assertEquals(main.getString(R.string.not_mail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void highStarsOpenTheStoreAndCountingStopsOnceRated() throws Exception {
        ActivityController<MainActivity> controller = rateDialogOnSecondBack();
        MainActivity main = controller.get();
        tapStar(R.id.ivFive);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        controller.pause();
        // Moving the store-open time 16 s back makes the resume look like a return after that
        // long, which marks the app as rated.
        main.storeOpenedTime -= 16_000; // the user comes back from the store 16 s later
        controller.resume();
        assertTrue(AppPreferences.isRated(main));
        // Once rated, back finishes and leaves the back count unchanged.
        long count = AppPreferences.getBackRateCount(main);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(count, AppPreferences.getBackRateCount(main));
    }

    @Test
    public void defaultsShowNoUpdateDialogAndAreSaved() throws Exception {
        // With nothing served, the defaults give no update dialog and a hidden remove-ads button,
        // and intervals of 10 and 5 are written to the preferences.
        MainActivity main = MainScreen.open().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, main.findViewById(R.id.img_frg_main__img_remove_ads).getVisibility());
        assertEquals(10, AppPreferences.getRateDialogShowCount(main));
        assertEquals(5, AppPreferences.getRemoveAdsShowCount(main));
    }

    @Test
    public void optionalUpdateWaitsFiveMinutesAfterLaterAndUpdateOpensTheStore() throws Exception {
        // Serving a new version code with show_update true makes the launch show the optional
        // update dialog.
        serve("new_version_code", "31");
        serve("show_update", "true");
        MainScreen.open();
        MaterialDialog update = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version of the app is available. Update now?", update.getContentView().getText().toString());
        // Later dismisses the dialog and stores the later-update time read below.
        update.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(update.isShowing());

        MainActivity main = MainScreen.open().get();
        // The launch right after Later shows no new dialog, so the latest dialog is still the one
        // dismissed.
        assertEquals(update, ShadowDialog.getLatestDialog());

        // five minutes pass
        AppPreferences.setLaterUpdateTime(main, AppPreferences.getLaterUpdateTime(main) - 300_000);
        // With the stored time 300 000 ms earlier, the wait is over, so this launch builds a new
        // dialog whose Update opens the store page.
        main = MainScreen.open().get();
        MaterialDialog again = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotSame(update, again);
        again.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(again.isShowing());
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void obligatoryUpdateOpensTheStoreOrTheAppLeaves() throws Exception {
        serve("new_version_code", "31");
        serve("show_update", "true");
        serve("obligatory_update", "true");
        MainActivity main = MainScreen.open().get();
        MaterialDialog update = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("This version is no longer supported. Please update the app to go on.", update.getContentView().getText().toString());
        // The obligatory dialog can't be cancelled; Update opens the store and leaves the activity
        // running.
        assertFalse(shadowOf(update).isCancelable());
        update.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(main.isFinishing());

        MainActivity next = MainScreen.open().get();
        // Dismissing the obligatory dialog any other way finishes the activity once the looper
        // runs.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(next.isFinishing());
    }

    @Test
    public void failedFetchKeepsTheSavedIntervals() throws Exception {
        serve("number_show_dialog_rate", "0");
        serve("number_show_no_ads", "3");
        // The online launch saves a rate interval of 0 and a no-ads interval of 3.
        MainScreen.open();
        serve("number_show_dialog_rate", "7");
        serve("number_show_no_ads", "8");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next launch's fetch fails, so it keeps 0 and 3 instead of
        // the newly served 7 and 8.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = MainScreen.open().get();
        offline.onBackPressed();
        // An interval of 0 is still in force: the first back shows the rate dialog instead of
        // finishing.
        assertFalse(offline.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, AppPreferences.getRemoveAdsShowCount(offline));
        // No purchase flag is served here, so the remove-ads button stays hidden.
        assertEquals(View.GONE, offline.findViewById(R.id.img_frg_main__img_remove_ads).getVisibility());
    }
}
