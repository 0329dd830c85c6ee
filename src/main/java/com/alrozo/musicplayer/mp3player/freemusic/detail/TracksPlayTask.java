/*
 * Delayed hand-off for when the service had to be started: it holds a list and start index until
 * run passes them to the running service.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

/**
 * Hands a list (the Tracks page's, a folder's) to the service once it has started. If the service
 * is still not running, nothing plays.
 */
class TracksPlayTask implements Runnable {
    final ArrayList<SongsMusicStruct> songs;
    final int position;

    TracksPlayTask(ArrayList<SongsMusicStruct> songs, int position) {
        // The list is kept by reference, so changes made to it before run are what the service
        // receives.
        this.songs = songs;
        this.position = position;
    }

    @Override
    public void run() {
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(songs, position);
        }
    }
}
