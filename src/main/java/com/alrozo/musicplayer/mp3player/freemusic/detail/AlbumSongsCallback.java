/*
 * Receives an album's songs for AlbumPlayRunnable and sets them as the service's playlist,
 * starting at the runnable's position.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsResultListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class AlbumSongsCallback implements SongsResultListener {
    final AlbumPlayRunnable parent;

     AlbumSongsCallback(AlbumPlayRunnable albumPlayRunnable) {
        this.parent = albumPlayRunnable;
    }

    @Override
    public void onSongsReceived(ArrayList<SongsMusicStruct> songs) {
        // Any exception, including a null service instance at delivery time, is printed instead of
        // thrown.
        try {
            Service_Music.getInstance()
                    .setPlaylist(songs, this.parent.position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
