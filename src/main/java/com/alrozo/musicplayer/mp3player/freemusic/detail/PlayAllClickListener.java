/*
 * Click handler for the play-all label: when ClickThrottle allows the click, it plays the
 * fragment's current song list from position 0 through playSongs.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class PlayAllClickListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    PlayAllClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            fragment.playSongs(fragment.songs, 0);
        }
    }
}
