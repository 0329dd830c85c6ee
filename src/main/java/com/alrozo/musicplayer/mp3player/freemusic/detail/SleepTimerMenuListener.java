/*
 * Handles the playing screen's popup menu. It opens a sleep timer dialog for the timer item and
 * leaves every other item unhandled.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.dialog.SleepTimerDialog;

class SleepTimerMenuListener implements PopupMenu.OnMenuItemClickListener {
    final PlayingFragment owner;

    public SleepTimerMenuListener(PlayingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.action_time) {
            // Returning false lets other handlers process items this one doesn't own.
            return false;
        }
        FragmentManager fm = this.owner.getFragmentManager();
        SleepTimerDialog timerDialog = new SleepTimerDialog();
        // The callback keeps this listener to reach PlayingFragment and keeps the dialog so it can
        // dismiss it once a time is chosen.
        timerDialog.setListener(new SleepTimerSelectionListener(this, timerDialog));
        timerDialog.show(fm, "Sample Fragment");
        return true;
    }
}
