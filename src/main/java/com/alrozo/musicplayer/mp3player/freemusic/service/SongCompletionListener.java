/*
 * Decides what follows the end of a track. It acts only while the service reports playing.
 * Listeners are told which playlist entry finished; then repeatOne replays the same song, and
 * otherwise playNext advances.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.media.MediaPlayer;

import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;

class SongCompletionListener implements MediaPlayer.OnCompletionListener {
    final Service_Music musicService;

    SongCompletionListener(Service_Music service) {
        this.musicService = service;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (this.musicService.isPlaying()) {
            MusicListeners.notifySongCompleted(this.musicService.playlist.get(this.musicService.playlistIndex));
            if (AppState.repeatOne) {
                // When playState is 2 or 3, the player is stopped and reset and playState becomes
                // 4 before playCurrentSong, so the replay starts from a reset player.
                if (this.musicService.playState == 2 || this.musicService.playState == 3) {
                    this.musicService.mediaPlayer.stop();
                    this.musicService.mediaPlayer.reset();
                    this.musicService.playState = 4;
                }
                this.musicService.playCurrentSong();
                return;
            }
            // Without repeatOne the service advances to the next track instead.
            this.musicService.playNext();
        }
    }
}
