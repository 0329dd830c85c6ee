/*
 * Provides small audio helpers: building album-art content URIs, checking for an active network,
 * and probing whether the equalizer and virtualizer effects are usable. isEqualizerSupported
 * creates a throwaway Equalizer on audio session 0, reads its band and preset counts, and releases
 * it. It also rejects any device matched by isExcludedDevice.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.content.ContentUris;
import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import java.util.UUID;

public class AudioUtils {

    /**
     * On API 18 and later this uses the platform equalizer type constant; older releases fall back
     * to a fixed UUID string.
     */
    private static final UUID equalizerEffectType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
            AudioEffect.EFFECT_TYPE_EQUALIZER :
            UUID.fromString("0bed4300-ddd6-11db-8f34-0002a5d5c51b");


    public static Uri getAlbumArtUri(long albumId) {
        Uri sArtworkUri = Uri
                .parse("content://media/external/audio/albumart");
        // Appends the album id as the last path segment; for example, album id 7 becomes the final
        // segment "7".
        return ContentUris.withAppendedId(sArtworkUri, albumId);
    }

    public static boolean isNetworkAvailable(Context ctx) {
        if (ctx != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Returns true whenever the system reports any active network entry.
            return activeNetworkInfo != null;
        }
        return false;
    }

    public static boolean isEqualizerSupported() {
        Equalizer eq = null;
        short numberOfBands = 0;
        short numberOfPresets = 0;
        try {
            eq = new Equalizer(0, 0);
            numberOfBands = eq.getNumberOfBands();
            numberOfPresets = eq.getNumberOfPresets();
            eq.release();
        } catch (final Exception e) {
            if (eq != null) eq.release();
        }
        return numberOfBands > 0 && numberOfPresets > 0 && !isExcludedDevice();
    }

    public static boolean isVirtualizerSupported(final Virtualizer virtualizer) {
        return virtualizer != null && virtualizer.getStrengthSupported();
    }

    public static boolean isExcludedDevice() {
        // Matches substrings anywhere in the product name, so any product containing "J1", "J2" or
        // "J7" is excluded, not only exact names.
        return Build.PRODUCT.contains("HTC") || Build.PRODUCT.contains("J2") || Build.PRODUCT.contains("J7")
                || Build.PRODUCT.contains("J1");
    }

}
