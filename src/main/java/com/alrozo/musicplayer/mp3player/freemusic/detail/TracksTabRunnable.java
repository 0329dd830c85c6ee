/*
 * Posted runnable that moves MainFragment's pager to a fixed page.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

class TracksTabRunnable implements Runnable {
    final MainFragment fragment;

    TracksTabRunnable(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    /**
     * Index 2 is the Tracks page. The isAdded check skips the switch if the fragment left its
     * activity during the delay.
     */
    @Override
    public void run() {
        if (fragment.isAdded()) {
            // Passing true makes the ViewPager scroll smoothly instead of jumping.
            fragment.viewPager.setCurrentItem(2, true);
        }
    }
}
