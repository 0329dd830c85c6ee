/*
 * Throttled click handler that opens one fixed album with a shared-element transition, starting
 * from the third tile's icon image.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

/**
 * The third header tile's cover: opens albumList entry 2, read when clicked, as a grid tap does.
 */
class ThirdAlbumOpenListener implements View.OnClickListener {
    final AlbumFragment fragment;

    ThirdAlbumOpenListener(AlbumFragment albumFragment) {
        fragment = albumFragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            // Both the album and the icon view are looked up at click time, so changes to the list
            // or tile made before the tap are used.
            fragment.openAlbumWithTransition(fragment.albumList.get(2), fragment.thirdRecentView.getIconImg());
        }
    }
}
