/*
 * On a tap that ClickThrottle allows, opens the album at albumList index 1 with the second tile's
 * cover as the transition view.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * The second header tile's cover: opens albumList entry 1, read when clicked, as a grid tap does.
 */
class SecondAlbumOpenListener implements View.OnClickListener {
    final AlbumFragment fragment;

    SecondAlbumOpenListener(AlbumFragment albumFragment) {
        fragment = albumFragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            // Both values are read at click time. albumList needs at least two entries, or get
            // throws.
            fragment.openAlbumWithTransition(fragment.albumList.get(1), fragment.secondRecentView.getIconImg());
        }
    }
}
