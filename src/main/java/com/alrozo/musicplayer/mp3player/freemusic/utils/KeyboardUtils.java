/*
 * Asks the input method manager to toggle the soft keyboard with SHOW_FORCED; when the service is
 * missing, the call does nothing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Shows the soft keyboard for the focused view of the window.
     */
    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
