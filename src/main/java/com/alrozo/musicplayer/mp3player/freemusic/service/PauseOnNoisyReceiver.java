package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PauseOnNoisyReceiver extends BroadcastReceiver {
    final Service_Music musicService;

    PauseOnNoisyReceiver(Service_Music service) {
        this.musicService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only idlePlayer is paused, and only if it exists and is playing. mediaPlayer is not
        // touched here.
        if (this.musicService.idlePlayer != null && this.musicService.idlePlayer.isPlaying()) {
            this.musicService.idlePlayer.pause();
        }
    }
}
