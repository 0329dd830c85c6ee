/*
 * Deferred task that, if the music service instance exists when it runs, makes the fragment's
 * current song list the playlist, starting at the captured position; with no service it does
 * nothing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

class PlayPositionRunnable implements Runnable {
    final DetailFragment fragment;
    final int position;

    PlayPositionRunnable(DetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(
                    fragment.songs, position
            );
        }
    }
}
