/*
 * On a tap that ClickThrottle allows, plays the album at albumList index 0 through playAlbum.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * The first header tile's play icon: plays albumList entry 0, read when clicked.
 */
class FirstAlbumPlayListener implements View.OnClickListener {
    final AlbumFragment fragment;

    FirstAlbumPlayListener(AlbumFragment albumFragment) {
        fragment = albumFragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            // The entry is read at click time. albumList needs at least one entry, or get throws.
            fragment.playAlbum(fragment.albumList.get(0));
        }
    }
}
