/*
 * Runnable that copies the media player's position into PlayingFragment and its seek bar, then
 * reposts itself every 1000 ms. It stops reposting once the service or player is gone, playback is
 * paused, or isSeeking is set; SeekChangeListener posts it again after a drag.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

class ProgressTicker implements Runnable {
    final PlayingFragment player;

    ProgressTicker(PlayingFragment fragment) {
        player = fragment;
    }

    @Override
    public void run() {
        if ((Service_Music.getInstance() == null) || (Service_Music.getInstance().mediaPlayer == null)) {
            return;
        }
        // Not reposting while isSeeking is set keeps the ticker from overwriting the thumb the
        // user is dragging.
        if (!player.isSeeking && Service_Music.getInstance().isPlaying()) {
            player.currentPosition = Service_Music.getInstance().mediaPlayer.getCurrentPosition();
            player.updateCurrentTime();
            player.seekBar.setProgress((int) player.currentPosition);
            player.handler.postDelayed(this, 1000);
        }
    }
}
