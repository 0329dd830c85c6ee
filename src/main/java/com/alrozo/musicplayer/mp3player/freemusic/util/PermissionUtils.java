/*
 * Checks runtime permissions for storage read, storage write and audio recording, and optionally
 * for drawing over other apps. hasOverlayAndPermissions gates MediaUtils.getAllSongs, so the
 * library scan needs all three permissions and overlay access.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    public static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    public static boolean hasAudioPermissions(Context context) {
        for (String permission : permissions) {
            // Returns false at the first permission not granted; all three must be held for true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean hasOverlayAndPermissions(Context context) {
        boolean hasOverlay;
        // When OverlayPermissionHelper says its own check applies, its answer is used. Otherwise
        // API 23 and later ask Settings.canDrawOverlays, and older releases treat overlay access
        // as granted.
        if (OverlayPermissionHelper.isOverlayPermissionRequired()) {
            hasOverlay = OverlayPermissionHelper.hasOverlayPermission(context);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                hasOverlay = Settings.canDrawOverlays(context);
            else
                hasOverlay = true;
        }
        return hasAudioPermissions(context) && hasOverlay;
    }
}
