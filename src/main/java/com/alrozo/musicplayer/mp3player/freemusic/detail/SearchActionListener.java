/*
 * Runs the song filter when the keyboard's search action is pressed and consumes that event. Any
 * other action returns false, so the default editor handling still applies.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchActionListener implements TextView.OnEditorActionListener {
    final AllSongsFragment fragment;

    SearchActionListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.filterSongs();
            return true;
        }
        return false;
    }
}
