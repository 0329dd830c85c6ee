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
        // Pauses only while playing, through the same toggle as the pause buttons.
        if (this.musicService.isPlaying()) {
            this.musicService.playCurrentSong();
        }
    }
}
