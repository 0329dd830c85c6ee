/*
 * Runnable that passes a song list and a start index to the music service's setPlaylist, or does
 * nothing while the service is absent.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class PlaySongsTask implements Runnable {
    final ArrayList songs;
    final PlayingFragment player;
    /**
     * Index into songs of the track to start from; this class does not range-check it.
     */
    final int position;

    PlaySongsTask(PlayingFragment fragment, ArrayList songsList, int trackIndex) {
        player = fragment;
        songs = songsList;
        position = trackIndex;
    }

    @Override
    public void run() {
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(songs, position);
        }
    }
}
