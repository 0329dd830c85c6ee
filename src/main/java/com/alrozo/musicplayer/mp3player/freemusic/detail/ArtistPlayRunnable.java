/*
 * Runs the artist song load again after ArtistSongsCallback has started the service, passing the
 * artist name from the fragment and delivering the result to ServiceForwardingCallback.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;

class ArtistPlayRunnable implements Runnable {
    final ArtistSongsCallback parent;

     ArtistPlayRunnable(ArtistSongsCallback artistSongsCallback) {
        this.parent = artistSongsCallback;
    }

    @Override
    public void run() {
        MediaUtils.loadArtistSongs(this.parent.detailFragment.activity,
                this.parent.detailFragment.artist.getStrArtist(),
                new ServiceForwardingCallback(this));
    }
}
