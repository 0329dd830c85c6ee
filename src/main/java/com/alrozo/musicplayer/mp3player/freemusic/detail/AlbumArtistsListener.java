/*
 * Takes a loaded artist list and binds it into ArtistsFragment's shared fields: it stores the
 * list, gives it to the adapter with the fragment as item listener, attaches the adapter to the
 * recycler view, then sets the header view.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.ArtistListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;

import java.util.ArrayList;

class AlbumArtistsListener implements ArtistListener {
    final ArtistsFragment fragment;
    AlbumArtistsListener(ArtistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onArtistsLoaded(ArrayList<ArtistMusicStruct> artists) {

        fragment.artists = artists;
        // The adapter must already exist, because it is used here without a null check.
        fragment.artistAdapter.setArtists(fragment.artists);
        fragment.artistAdapter.setListener(fragment);
        fragment.recyclerView.setAdapter(fragment.artistAdapter);
        // adView is still null until the ad loads; AdLoadListener hands it over later.
        fragment.artistAdapter.setHeaderView(fragment.adView);
    }
}
