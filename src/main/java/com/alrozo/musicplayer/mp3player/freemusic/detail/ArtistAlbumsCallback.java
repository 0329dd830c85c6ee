/*
 * Fills the artist detail screen when the artist's songs are delivered. The title and album count
 * come from the fragment's artist, the track count comes from the list size, and a new
 * SongDetailAdapter with a linear layout manager drives the song list. The artist image is loaded
 * into the header with Glide, and ArtistAlbumItemClickListener is attached so that taps reach the
 * same fragment's playSongAt.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongDetailAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsDeliveryListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

class ArtistAlbumsCallback implements SongsDeliveryListener {
    final DetailFragment fragment;
    /**
     * This is a single-slot array shared with the creator; slot 0 receives the layout manager
     * built in onSongListReady.
     */
    final RecyclerView.LayoutManager[] layoutManagers;

    ArtistAlbumsCallback(DetailFragment fragment, RecyclerView.LayoutManager[] layoutManagers) {
        this.fragment = fragment;
        this.layoutManagers = layoutManagers;
    }

    @Override
    public void onSongListReady(ArrayList<SongsMusicStruct> songs) {
        if (fragment.getActivity() != null) {
            fragment.songs = songs;
            // Null becomes an empty list, so the track label and later click bounds checks still
            // work.
            if (fragment.songs == null) {
                fragment.songs = new ArrayList<>();
            }

            fragment.titleText.setText(fragment.artist.getStrArtist());
            fragment.collapsedTitle.setText(fragment.artist.getNumberAlbumOfArtist() + " " + fragment.activity.getResources().getString(R.string.albums));
            fragment.trackCountText.setText(fragment.songs.size() + " " + fragment.activity.getResources().getString(R.string.tracks));
            fragment.songsList.setHasFixedSize(true);

            fragment.songsAdapter = new SongDetailAdapter(fragment.activity, fragment.songs);
            layoutManagers[0] = new LinearLayoutManager(fragment.activity);
            fragment.songsList.setLayoutManager(layoutManagers[0]);
            fragment.songsList.setAdapter(fragment.songsAdapter);

            // The load is skipped while the activity is finishing, which leaves the header image
            // as it was.
            if (!fragment.getActivity().isFinishing()) {
                Glide.with(fragment.getActivity()).load(fragment.artist.getUriString()).placeholder(R.drawable.img_header_album).thumbnail(0.3f).into(fragment.headerBackground);
            }

            if (fragment.songsAdapter != null) {
                fragment.songsAdapter.setListener(new ArtistAlbumItemClickListener(this));
            }
        }
    }
}
