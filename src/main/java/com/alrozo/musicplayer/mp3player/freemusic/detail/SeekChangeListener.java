/*
 * Seek bar listener that stops ProgressTicker updates during a drag. On release it seeks the media
 * player to the bar's progress in milliseconds, updates the shown time and reposts the ticker.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.widget.SeekBar;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
    final PlayingFragment player;

    SeekChangeListener(PlayingFragment fragment) {
        player = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Makes ProgressTicker stop reposting itself on its next run.
        player.isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        player.isSeeking = false;
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().mediaPlayer.seekTo(player.seekBar.getProgress());
            player.currentPosition = player.seekBar.getProgress();
            player.updateCurrentTime();
        }
        // The ticker is reposted even when no service exists; it then returns on its own null
        // check.
        player.handler.postDelayed(player.progressUpdater, 1000);
    }
}
