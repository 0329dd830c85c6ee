/*
 * Treats a finger lift on the search box's right-hand icon as a search and runs the filter. Other
 * touches return false, so normal editing continues.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {
    final AllSongsFragment fragment;

    SearchTouchListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // A lift counts when x lies within the icon's width of the right edge: a 600 px box
            // with a 48 px icon triggers at x of 552 or more. The box must have a right compound
            // drawable.
            if (motionEvent.getX() >= (fragment.searchEdit.getWidth() - fragment.searchEdit.getCompoundDrawables()[2].getBounds().width())) {
                fragment.filterSongs();
                return true;
            }
        }
        return false;
    }
}
