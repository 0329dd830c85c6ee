package com.alrozo.musicplayer.mp3player.freemusic.activity;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

/**
 * Runnable that updates seekBar progress while playing.
 * Uses Handler.postDelayed(this, 1000) for recurring execution.
 * Stops when service is null, mediaPlayer is null, or playback is not running.
 */
class ProgressUpdater implements Runnable {
    final MainActivity activity;
    ProgressUpdater(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (Service_Music.getInstance() != null
                && Service_Music.getInstance().mediaPlayer != null
                && Service_Music.getInstance().isPlaying()) {

            long currentPosition = Service_Music.getInstance().mediaPlayer.getCurrentPosition();

            try {
                activity.seekBar.setProgress((int) currentPosition);
                activity.handler.postDelayed(this, 1000);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
