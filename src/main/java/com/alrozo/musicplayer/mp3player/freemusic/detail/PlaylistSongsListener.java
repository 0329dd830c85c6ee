/*
 * Receives the songs loaded for an album task and hands them to the music service.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsResultListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class PlaylistSongsListener implements SongsResultListener {
    final AlbumLoadTask albumTask;

    PlaylistSongsListener(AlbumLoadTask task) {
        this.albumTask = task;
    }

    @Override
    public void onSongsReceived(ArrayList<SongsMusicStruct> arrayList) {
        // Index 0 makes playback start with the first received song.
        Service_Music.getInstance().setPlaylist(arrayList, 0);
    }
}
