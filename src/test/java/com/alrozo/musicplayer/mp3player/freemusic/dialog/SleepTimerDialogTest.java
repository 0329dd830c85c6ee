/*
 * Checks SleepTimerDialog: Start reports the spinner's choice in minutes to the TimerCallback. A
 * new dialog instance then opens on the last chosen position, showing that item in full.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerDialogTest {

    /**
     * Each call builds a fresh fragment whose listener appends to the shared list; idling lets the
     * transaction commit, so getDialog() and the spinner exist.
     */
    private SleepTimerDialog open(FragmentActivity activity, final List<Integer> chosen) {
        SleepTimerDialog dialog = new SleepTimerDialog();
        dialog.setListener(new TimerCallback() {
            @Override
            public void onTimerSelected(int min) {
                chosen.add(min);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "timer");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void startReportsTheMinutesAndTheNextDialogOpensOnTheSamePosition() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        SleepTimerDialog first = open(activity, chosen);
        assertEquals(0, first.spinner.getSelectedItemPosition());
        // Position 29 is the 30th item and is reported as 30 minutes.
        first.spinner.setSelection(29);
        first.getDialog().findViewById(R.id.txv_sleep_timer_popup_start).performClick();
        assertEquals(30, (int) chosen.get(0));
        first.dismiss();

        SleepTimerDialog second = open(activity, chosen);
        Spinner spinner = (Spinner) second.getDialog().findViewById(R.id.spn_time_sleep);
        // A new instance recalls position 29, so the choice outlives the fragment.
        assertEquals(29, spinner.getSelectedItemPosition());
        assertEquals("30 mins", spinner.getSelectedItem());
        TextView shown = (TextView) spinner.getSelectedView();
        assertTrue(shown.getWidth() >= shown.getPaint().measureText("30 mins")); // the dialog is wide enough for it
    }
}
