/*
 * Runnable posted to a Handler that, when it fires, hands the held song list and start position to
 * the music service; if the service instance is still null by then, nothing is played.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class DelayedPlayTask implements Runnable {
    final FavoriteFragment fragment;
    final ArrayList list;
    final int position;

    DelayedPlayTask(FavoriteFragment fragment, ArrayList list, int position) {
        this.fragment = fragment;
        this.list = list;
        this.position = position;
    }

    @Override
    public void run() {
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(list, position);
        }
    }
}
