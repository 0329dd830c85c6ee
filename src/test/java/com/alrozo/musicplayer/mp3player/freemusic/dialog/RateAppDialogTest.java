/*
 * Checks RateAppDialog. A star tap saves the rating in AppPreferences at once and redraws the
 * stars up to it. Exactly 300 ms later the dialog dismisses and calls the matching ControlListener
 * method. A second dialog shows the saved rating, and a lower one then replaces it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.ControlListener;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RateAppDialogTest {

    /** Records which callback each star ends with. */
    private static class Calls implements ControlListener {
        /**
         * Calls are kept in order, so the test can tell which star called back and how often.
         */
        final List<String> calls = new ArrayList<>();
        public void onOneStar() { calls.add("one"); }
        public void onTwoStars() { calls.add("two"); }
        public void onThreeStars() { calls.add("three"); }
        public void onFourStars() { calls.add("four"); }
        public void onFiveStars() { calls.add("five"); }
    }

    private static int star(Dialog dialog, int id) {
        // Reads which drawable resource the star's image was created from, to tell a chosen star
        // from an empty one.
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aStarSavesItsRatingThenClosesAndCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calls callback = new Calls();
        // The third argument is the drawable a chosen star is expected to show.
        new RateAppDialog(activity, callback, R.drawable.stared).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivFour).performClick();
        // Saved on the click itself, before any delay has passed.
        assertEquals(4, AppPreferences.getStars(activity));
        assertEquals(R.drawable.stared, star(dialog, R.id.ivFour));
        // Stars after the chosen one keep the empty drawable.
        assertEquals(R.drawable.star, star(dialog, R.id.ivFive));

        // At 299 ms the dialog is still open; one more millisecond closes it, so the close is due
        // at exactly 300 ms.
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertEquals("[four]", callback.calls.toString());

        new RateAppDialog(activity, callback, R.drawable.stared).show();
        Dialog again = ShadowDialog.getLatestDialog();
        // The new dialog starts from the saved four stars.
        assertEquals(R.drawable.stared, star(again, R.id.ivFour));
        assertEquals(R.drawable.star, star(again, R.id.ivFive));
        again.findViewById(R.id.ivOne).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1, AppPreferences.getStars(activity));
        // The lower rating replaces the saved one, and both callbacks appear in order.
        assertEquals("[four, one]", callback.calls.toString());
    }
}
