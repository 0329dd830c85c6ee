/*
 * Plays SongsAdapter's second recent song (index 1) when clicked, but only if ClickThrottle allows
 * it and the adapter has a listener.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class HeaderPlaySecondListener implements View.OnClickListener {
    final SongsAdapter parent;

    HeaderPlaySecondListener(SongsAdapter adapter) {
        parent = adapter;
    }

    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && parent.listener != null) {
            parent.listener.onSongPlay(parent.recentSongs.get(1));
        }
    }
}
