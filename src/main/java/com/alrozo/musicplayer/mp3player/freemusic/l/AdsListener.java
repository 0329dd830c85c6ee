/*
 * Callback for ad events; each method receives the key that the AdConfig call was made with.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

/**
 * What AdConfig tells of the full-screen ad of a key.
 */
public interface AdsListener {
    void onLoaded(String key);

    void onError(String key, String message);

    void onDismissed(String key);
}
