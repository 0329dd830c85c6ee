/*
 * Fills the given metadata builder with album art once the art has loaded. A non-null bitmap
 * replaces the service's albumArt; then albumArt, whether new or previous, is put under the
 * display icon, album art and art keys. It only writes into the builder; it does not build the
 * metadata or apply it to the session.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

class MetadataArtCallback implements BitmapListener {
    final Service_Music musicService;
    final MediaMetadataCompat.Builder metadataBuilder;

    MetadataArtCallback(Service_Music service, MediaMetadataCompat.Builder builder) {
        this.musicService = service;
        this.metadataBuilder = builder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.musicService.albumArt = bitmap;
        }
        // If nothing loaded and albumArt was never set, null is put under all three keys.
        this.metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, this.musicService.albumArt);
        this.metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, this.musicService.albumArt);
        this.metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, this.musicService.albumArt);
    }
}
