/*
 * Plays the newest recently added song when the first header tile is tapped, reading
 * recentSongs.get(0) at click time so it matches the list as it stands then.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class FirstSongClickListener implements View.OnClickListener {

    final SongsAdapter adapter;

    FirstSongClickListener(SongsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onSongPlay(adapter.recentSongs.get(0));
        }
    }
}
