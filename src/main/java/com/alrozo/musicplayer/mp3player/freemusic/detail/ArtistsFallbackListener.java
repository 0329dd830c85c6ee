/*
 * Puts a loaded artist list into ArtistsFragment's shared fields and adapter, registering the
 * fragment as the item listener, attaching the adapter to the recycler view and setting the header
 * last.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.ArtistListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;

import java.util.ArrayList;

/**
 * Same handling as AlbumArtistsListener. The attached adView may still be null before an ad has
 * loaded.
 */
class ArtistsFallbackListener implements ArtistListener {
    final ArtistsFragment fragment;
    ArtistsFallbackListener(ArtistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onArtistsLoaded(ArrayList<ArtistMusicStruct> artists) {
        fragment.artists = artists;
        // The adapter must already exist, because it is used without a null check.
        fragment.artistAdapter.setArtists(fragment.artists);
        fragment.artistAdapter.setListener(fragment);
        fragment.recyclerView.setAdapter(fragment.artistAdapter);
        fragment.artistAdapter.setHeaderView(fragment.adView);
    }
}
