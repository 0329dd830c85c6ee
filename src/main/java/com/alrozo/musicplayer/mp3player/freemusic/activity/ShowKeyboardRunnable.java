/*
 * Focuses the playlist dialog's name field and asks the input method manager to show the soft
 * keyboard for it. Any exception is printed and swallowed, so a failure here leaves the keyboard
 * hidden instead of crashing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.alrozo.musicplayer.mp3player.freemusic.dialog.CreatePlaylistDialog;

/**
 * Runnable to show the soft input keyboard for the playlist name input in the playlist dialog.
 */

class ShowKeyboardRunnable implements Runnable {
    final MainActivity activity;
    final CreatePlaylistDialog dialog;
    ShowKeyboardRunnable(MainActivity activity, CreatePlaylistDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void run() {
        try {
            // Both focus flags come before requestFocus, since a view that cannot take focus in
            // touch mode ignores the request.
            dialog.getNameInput().setFocusableInTouchMode(true);
            dialog.getNameInput().setFocusable(true);
            dialog.getNameInput().requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT marks the request as not user-initiated, so the system may decline
                // it.
                imm.showSoftInput(dialog.getNameInput(), InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
