/*
 * Delayed task that hands a song list to the music service, starting at the first song, once the
 * service has had time to start.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class PlayPlaylistRunnable implements Runnable {
    final PlaylistsFragment owner;
    final ArrayList songs;

    PlayPlaylistRunnable(PlaylistsFragment fragment, ArrayList arrayList) {
        this.owner = fragment;
        this.songs = arrayList;
    }

    @Override
    public void run() {
        // If the service is still not running when this runs, the songs are dropped without
        // notice.
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(this.songs, 0);
        }
    }
}
