/*
 * Plays SongsAdapter's first recent song when its view is clicked, but only if ClickThrottle
 * allows the click and the adapter has a listener.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class HeaderPlayFirstListener implements View.OnClickListener {
    final SongsAdapter parent;

    HeaderPlayFirstListener(SongsAdapter adapter) {
        parent = adapter;
    }

    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && parent.listener != null) {
            parent.listener.onSongPlay(parent.recentSongs.get(0));
        }
    }
}
