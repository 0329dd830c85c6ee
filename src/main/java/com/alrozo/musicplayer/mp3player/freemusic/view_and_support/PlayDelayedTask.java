/*
 * Hands a playlist and start index to the music service once a delay has passed, for when the
 * service has only just been started.
 */
package com.alrozo.musicplayer.mp3player.freemusic.view_and_support;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class PlayDelayedTask implements Runnable {
    final PlaylistPlayingView view;
    final ArrayList songs;
    final int position;

    PlayDelayedTask(PlaylistPlayingView playlistPlayingView, ArrayList songs, int position) {
        view = playlistPlayingView;
        this.songs = songs;
        this.position=position;
    }

    @Override
    public void run() {
        // The service may still be absent when the task runs; then the playlist is not set.
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(songs, position);
        }
    }
}
