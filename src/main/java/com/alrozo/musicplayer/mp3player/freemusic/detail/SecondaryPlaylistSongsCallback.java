/*
 * Populates the playlist detail screen when a playlist's songs arrive. Both title texts show the
 * playlist name, the track label shows the count, and the song list gets a new SongDetailAdapter
 * and linear layout manager. It then stores the song count and the first song's album id and art
 * URI on the fragment, picks one of five header placeholders by the playlist name, and attaches
 * SecondaryPlaylistItemClickListener. Its steps match PlaylistSongsCallback except for the
 * listener class it attaches.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongDetailAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsLoadListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.util.MediaUtils;

import java.util.ArrayList;

class SecondaryPlaylistSongsCallback implements SongsLoadListener {
    final DetailFragment fragment;

    SecondaryPlaylistSongsCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongsAvailable(ArrayList<SongsMusicStruct> songs) {
        // A detached fragment makes the whole call a no-op.
        if (fragment.getActivity() == null) return;
        fragment.songs = songs;
        // Null is turned into an empty list, so songCount becomes 0 and the "nosongs" branch runs.
        if (fragment.songs == null) {
            fragment.songs = new ArrayList<>();
        }

        fragment.titleText.setText(fragment.playlist.getName());
        fragment.collapsedTitle.setText(fragment.playlist.getName());

        String trackLabel = fragment.songs.size() + " " + fragment.activity.getResources().getString(R.string.tracks);
        fragment.trackCountText.setText(trackLabel);

        fragment.songsList.setHasFixedSize(true);

        fragment.songsAdapter = new SongDetailAdapter(fragment.activity, fragment.songs);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(fragment.activity);
        fragment.songsList.setLayoutManager(lm);
        fragment.songsList.setAdapter(fragment.songsAdapter);

        fragment.songCount = fragment.songs.size();

        // For example, three songs whose first has album id 7 store albumId 7 and the art URI that
        // MediaUtils.getAlbumArtUri builds from 7. Zero songs leave albumId as it was.
        if (fragment.songCount != 0) {
            fragment.albumId = fragment.songs.get(0).getIdAbum();
            fragment.artUri = MediaUtils.getAlbumArtUri(fragment.albumId).toString();
        } else {
            fragment.artUri = "nosongs";
        }

        String name = fragment.playlist.getName();

        // Each comparison reads a resource string again. The first of recently added, recently
        // played, most played or favorites that equals the name decides the placeholder.
        if (name.equals(fragment.activity.getResources().getString(R.string.playlist_recently_added))) {
            if (!fragment.getActivity().isFinishing()) {
                Glide.with(fragment.getActivity()).load(fragment.artUri).placeholder(R.drawable.bgr_recent_added).thumbnail(0.3f).into(fragment.headerBackground);
            }
        } else if (name.equals(fragment.activity.getResources().getString(R.string.playlist_recently_played))) {
            if (!fragment.getActivity().isFinishing()) {
                Glide.with(fragment.getActivity()).load(fragment.artUri).placeholder(R.drawable.bgr_recent_playing).thumbnail(0.3f).into(fragment.headerBackground);
            }
        } else if (name.equals(fragment.activity.getResources().getString(R.string.playlist_most_played))) {
            if (!fragment.getActivity().isFinishing()) {
                Glide.with(fragment.getActivity()).load(fragment.artUri).placeholder(R.drawable.bgr_most_played).thumbnail(0.3f).into(fragment.headerBackground);
            }
        } else if (name.equals(fragment.activity.getResources().getString(R.string.favorites))) {
            if (!fragment.getActivity().isFinishing()) {
                Glide.with(fragment.getActivity()).load(fragment.artUri).placeholder(R.drawable.bgr_favorite).thumbnail(0.3f).into(fragment.headerBackground);
            }
        } else if (!fragment.getActivity().isFinishing()) {
            Glide.with(fragment.getActivity()).load(fragment.artUri).placeholder(R.drawable.img_header_album).thumbnail(0.3f).into(fragment.headerBackground);
        }

        if (fragment.songsAdapter != null) {
            fragment.songsAdapter.setListener(new SecondaryPlaylistItemClickListener(this));
        }
    }
}
