/*
 * Plays the third newest song, recentSongs.get(2), when the third header tile is tapped;
 * bindSongsHeader attaches it only when recentSongs holds at least three songs.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class ThirdSongClickListener implements View.OnClickListener {

    final SongsAdapter adapter;

    ThirdSongClickListener(SongsAdapter adapter) {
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
