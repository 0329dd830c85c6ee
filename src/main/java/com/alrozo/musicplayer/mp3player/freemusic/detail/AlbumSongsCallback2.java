/*
 * Fills the album detail screen once the album's songs arrive. It sets the title texts and track
 * count, builds a SongDetailAdapter over the fragment's song list and installs a fresh linear
 * layout manager. It also loads the album image into the header with Glide and wires
 * AlbumItemClickListener, so row taps go back through this object to the same fragment. The new
 * layout manager is written into slot 0 of the shared layoutManagers array, where the code holding
 * that array can reach it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongDetailAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsResultListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

class AlbumSongsCallback2 implements SongsResultListener {
    final DetailFragment fragment;
    final RecyclerView.LayoutManager[] layoutManagers;

    AlbumSongsCallback2(DetailFragment fragment, RecyclerView.LayoutManager[] layoutManagers) {
        this.fragment = fragment;
        this.layoutManagers = layoutManagers;
    }

    @Override
    public void onSongsReceived(ArrayList<SongsMusicStruct> songs) {
        // Does nothing when the fragment is no longer attached to an activity.
        if (fragment.getActivity() != null) {
            fragment.songs = songs;
            // A null result is replaced by an empty list, so the size label and the click
            // listener's size check never meet null.
            if (fragment.songs == null) {
                fragment.songs = new ArrayList<>();
            }

            fragment.titleText.setText(fragment.album.getNameAlbum());
            fragment.collapsedTitle.setText(fragment.album.getAlbArtist());
            String tracks = fragment.songs.size() + " " + fragment.activity.getResources().getString(R.string.tracks);
            fragment.trackCountText.setText(tracks);
            fragment.songsList.setHasFixedSize(true);

            fragment.songsAdapter = new SongDetailAdapter(fragment.activity, fragment.songs);
            layoutManagers[0] = new LinearLayoutManager(fragment.activity);
            fragment.songsList.setLayoutManager(layoutManagers[0]);
            fragment.songsList.setAdapter(fragment.songsAdapter);

            if (!fragment.getActivity().isFinishing()) {
                Glide.with(fragment.getActivity()).load(fragment.album.getUriAlbum())
                        .placeholder(R.drawable.img_header_album).thumbnail(0.3f)
                        .into(fragment.headerBackground);
            }

            if (fragment.songsAdapter != null) {
                fragment.songsAdapter.setListener(new AlbumItemClickListener(this));
            }
        }
    }
}
