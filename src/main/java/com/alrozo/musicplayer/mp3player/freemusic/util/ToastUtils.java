/*
 * Shows short toasts through one shared Toast field, cancelling the previous toast first so a new
 * message replaces it instead of queueing behind it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        } else {
            toast = new Toast(context);
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
