/*
 * Receives an album's loaded songs and hands them to Service_Music as the new playlist, starting
 * at index 0.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsResultListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

/**
 * Plays a header album's songs from the first one. playAlbum uses it only while the service
 * runs.
 */
class AlbumTracksCallback implements SongsResultListener {
    final AlbumFragment fragment;

    AlbumTracksCallback(AlbumFragment albumFragment) {
        fragment = albumFragment;
    }

    @Override
    public void onSongsReceived(ArrayList<SongsMusicStruct> songs) {
        // The service is checked again when the songs arrive; if it is gone by then, they are
        // dropped.
        if (Service_Music.getInstance() != null) {
            // Index 0 starts the album at its first song.
            Service_Music.getInstance().setPlaylist(songs, 0);
        }
    }
}
