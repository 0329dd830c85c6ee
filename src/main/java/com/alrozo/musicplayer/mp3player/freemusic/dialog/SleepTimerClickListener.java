package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import android.view.View;

import java.util.List;

/**
 * Sends the chosen minutes to the dialog's listener, then passes the spinner position under the
 * key the dialog reads back when it opens.
 */
class SleepTimerClickListener implements View.OnClickListener {
    final SleepTimerDialog sleepTimerDialog;
    final List<Integer> min_sleep;
    SleepTimerClickListener(SleepTimerDialog sleepTimerDialog, List<Integer> min_sleep) {
        this.sleepTimerDialog = sleepTimerDialog;
        this.min_sleep = min_sleep;
    }

    @Override
    public void onClick(View v) {
        // The position indexes min_sleep directly; position 0 yields 1 minute.
        sleepTimerDialog.listener.onTimerSelected(min_sleep.get(sleepTimerDialog.spinner.getSelectedItemPosition()));
        b.a.a.a.a(sleepTimerDialog.getActivity()).b("SLEEP_TIMER_POSITION", sleepTimerDialog.spinner.getSelectedItemPosition());
    }
}
