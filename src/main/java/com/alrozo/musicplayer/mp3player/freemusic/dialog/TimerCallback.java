/*
 * Receives the sleep time chosen in SleepTimerDialog, in minutes, from 1 to 120.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

public interface TimerCallback {
    void onTimerSelected(final int min);
}
