/*
 * Two static checks: isOverlayPermissionRequired looks in build.prop for the MIUI version name,
 * and hasOverlayPermission asks AppOpsManager whether this app's uid and package may draw system
 * alert windows.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.io.IOException;

/**
 * Overlay permission on MIUI, whose build.prop names its version and which keeps the "display over
 * other apps" permission in its app ops instead of answering Settings.canDrawOverlays.
 */
public class OverlayPermissionHelper {

    /**
     * True on MIUI. A build.prop that can't be read counts as another system.
     */
    public static boolean isOverlayPermissionRequired() {
        try {
            BuildPropReader props = BuildPropReader.load();
            return props.getProperty("ro.miui.ui.version.name", null) != null;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean hasOverlayPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing; only MODE_ALLOWED counts, so ignored,
        // errored or default modes all read as no permission.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
