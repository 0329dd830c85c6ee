/*
 * Sets the shared AppState.prepared flag once the MediaPlayer finishes preparing, so other code
 * reading that flag knows the player is ready.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.media.MediaPlayer;

import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    final Service_Music musicService;

    MusicPreparedListener(Service_Music service) {
        this.musicService = service;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        AppState.prepared = true;
    }
}
