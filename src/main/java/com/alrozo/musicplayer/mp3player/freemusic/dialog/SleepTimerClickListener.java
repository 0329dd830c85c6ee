/*
 * Handles the start button: it passes the minutes for the spinner's current position to the
 * dialog's TimerCallback, then passes that position with the SLEEP_TIMER_POSITION key, the key the
 * dialog reads for its initial selection.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import android.view.View;

import java.util.List;

class SleepTimerClickListener implements View.OnClickListener {
    final SleepTimerDialog sleepTimerDialog;
    final List<Integer> sleepMinutes;
    SleepTimerClickListener(SleepTimerDialog sleepTimerDialog, List<Integer> sleepMinutes) {
        this.sleepTimerDialog = sleepTimerDialog;
        this.sleepMinutes = sleepMinutes;
    }

    @Override
    public void onClick(View v) {
        // The position indexes sleepMinutes directly; position 0 yields 1 minute.
        sleepTimerDialog.listener.onTimerSelected(sleepMinutes.get(sleepTimerDialog.spinner.getSelectedItemPosition()));
        // The listener must be set through setListener before a click, because the line above uses
        // it without a null check.
        b.a.a.a.a(sleepTimerDialog.getActivity()).b("SLEEP_TIMER_POSITION", sleepTimerDialog.spinner.getSelectedItemPosition());
    }
}
