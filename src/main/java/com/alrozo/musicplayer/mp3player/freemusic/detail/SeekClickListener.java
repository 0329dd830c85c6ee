/*
 * Click handler that seeks the service's media player to the seek bar's current progress and
 * updates the shown time. It runs only if ClickThrottle allows the click and the service exists,
 * and does not touch isSeeking or the progress ticker.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class SeekClickListener implements View.OnClickListener {
    final PlayingFragment player;

    SeekClickListener(PlayingFragment playingFragment) {
        player = playingFragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && Service_Music.getInstance() != null) {
            Service_Music.getInstance().mediaPlayer.seekTo(player.seekBar.getProgress());
            player.currentPosition = player.seekBar.getProgress();
            player.updateCurrentTime();
        }
    }
}
