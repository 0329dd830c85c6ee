/*
 * Calls MainFragment.refreshPlaylists each time the pager selects page 1.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.support.v4.view.ViewPager;

/**
 * All six pages stay alive off screen, so the Playlist page (index 1) is redrawn each time it
 * comes into view: its recently and most played tiles change while music plays.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MainFragment fragment;

    PageChangeListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Any other page does nothing here.
        if (position == 1) {
            fragment.refreshPlaylists();
        }
    }
}
