/*
 * Offers a static start(Context) hook; calling it has no effect and keeps no state.
 */
package com.alrozo.musicplayer.mp3player.freemusic.receiver;

import android.content.Context;

/**
 * Started by the ad code once the ads have started. Nothing in the app tells what it would
 * receive, so starting it registers nothing.
 */
public class XReceiver {
    public static void start(Context context) {
    }
}
