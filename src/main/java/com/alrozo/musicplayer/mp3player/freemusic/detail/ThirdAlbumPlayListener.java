/*
 * Click handler that passes one fixed album of the fragment's list to its play method;
 * ClickThrottle decides whether a tap counts.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * The third header tile's play icon: plays albumList entry 2, read when clicked.
 */
class ThirdAlbumPlayListener implements View.OnClickListener {
    final AlbumFragment fragment;

    ThirdAlbumPlayListener(AlbumFragment albumFragment) {
        fragment = albumFragment;
    }

    @Override
    public void onClick(View v) {
        // A throttled tap is dropped, not queued for later.
        if (ClickThrottle.isClickAllowed()) {
            fragment.playAlbum(fragment.albumList.get(2));
        }
    }
}
