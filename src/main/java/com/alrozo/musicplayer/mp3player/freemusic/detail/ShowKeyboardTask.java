/*
 * Focuses the fragment's search box and asks the input method to show the soft keyboard for it.
 * initViews posts it 300 ms after building the view in select mode, and any exception is printed.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.app.Service;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {
    final AllSongsFragment fragment;
    ShowKeyboardTask(AllSongsFragment fragment) {
        this.fragment = fragment;
    }
    public void run() {
        try {
            fragment.searchEdit.setFocusableInTouchMode(true);
            fragment.searchEdit.setFocusable(true);
            // showSoftInput acts on the focused view, so the box is made focusable and focused
            // first.
            fragment.searchEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(fragment.searchEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
