/*
 * Plays the third newest song, recentSongs.get(2), from the third tile's play icon, the same song
 * the tile's own tap listener sends; throttled clicks and a null listener do nothing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class ThirdSongPlayClickListener implements View.OnClickListener {

    final SongsAdapter adapter;

    ThirdSongPlayClickListener(SongsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onSongPlay(adapter.recentSongs.get(2));
        }
    }
}
