/*
 * Plays the second newest song, recentSongs.get(1), from the second header tile's play icon;
 * bindSongsHeader attaches it only when recentSongs holds more than one song.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class SecondSongPlayClickListener implements View.OnClickListener {

    final SongsAdapter adapter;

    SecondSongPlayClickListener(SongsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onSongPlay(adapter.recentSongs.get(1));
        }
    }
}
