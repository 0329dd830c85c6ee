/*
 * Retries album playback after the music service has been started. When run, it reloads the
 * album's songs through MediaUtils, and AlbumSongsCallback hands them to the service at the saved
 * position. Nothing happens if the service is still absent.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

class AlbumPlayRunnable implements Runnable {
    final int position;
    final DetailFragment detailFragment;

     AlbumPlayRunnable(DetailFragment detailFragment, int position) {
        this.detailFragment = detailFragment;
        this.position = position;
    }

    @Override
    public void run() {
        if (Service_Music.getInstance() != null) {
            MediaUtils.loadSongsByAlbum(this.detailFragment.activity,
                    this.detailFragment.album.getIdAlbum(),
                    new AlbumSongsCallback(this));
        }
    }
}
