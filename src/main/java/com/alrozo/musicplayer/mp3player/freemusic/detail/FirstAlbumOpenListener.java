/*
 * On a tap that ClickThrottle allows, opens the album at albumList index 0 with the first tile's
 * cover as the transition view.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * The first header tile's cover: opens albumList entry 0, read when clicked, as a grid tap does.
 */
class FirstAlbumOpenListener implements View.OnClickListener {
    final AlbumFragment fragment;

    FirstAlbumOpenListener(AlbumFragment albumFragment) {
        fragment = albumFragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            // Both the album and the cover are read at click time. albumList needs at least one
            // entry, or get throws.
            fragment.openAlbumWithTransition(fragment.albumList.get(0), fragment.firstRecentView.getIconImg());
        }
    }
}
