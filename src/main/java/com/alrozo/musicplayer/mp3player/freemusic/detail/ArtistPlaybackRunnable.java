/*
 * A deferred step that gives an artist's songs to the music service as a playlist starting at
 * index 0; if the service instance still does not exist when it runs, the songs are dropped.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class ArtistPlaybackRunnable implements Runnable {
    final ArrayList<SongsMusicStruct> songs;
    final ArtistSongsListener parent;
    ArtistPlaybackRunnable(ArtistSongsListener parent, ArrayList<SongsMusicStruct> songs) {
        this.parent = parent;
        this.songs = songs;
    }

    @Override
    public void run() {
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(songs, 0);
        }
    }
}
