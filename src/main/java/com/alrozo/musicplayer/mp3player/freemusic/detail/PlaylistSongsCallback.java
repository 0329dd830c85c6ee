/*
 * Fills the playlist detail screen once the playlist's songs are available. The playlist name goes
 * into both title texts, the size into the track count, and a new SongDetailAdapter with a fresh
 * linear layout manager into the song list. It records the song count and the first song's album
 * art URI on the fragment. It then picks a header placeholder by matching the playlist name
 * against four built-in name strings and attaches PlaylistItemClickListener, so taps reach
 * playSongAt.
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

class PlaylistSongsCallback implements SongsLoadListener {
    final DetailFragment fragment;

    PlaylistSongsCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongsAvailable(ArrayList<SongsMusicStruct> songs) {
        // Returns early when the fragment is detached, leaving all of its fields untouched.
        if (fragment.getActivity() == null) return;
        fragment.songs = songs;
        if (fragment.songs == null) {
            fragment.songs = new ArrayList<>();
        }

        fragment.titleText.setText(fragment.playlist.getName());
        fragment.collapsedTitle.setText(fragment.playlist.getName());

        String trackLabel = fragment.songs.size() + " " + fragment.activity.getResources().getString(R.string.tracks);
        fragment.trackCountText.setText(trackLabel);

        fragment.songsList.setHasFixedSize(true);

        fragment.songsAdapter = new SongDetailAdapter(fragment.activity, fragment.songs);
        // This layout manager stays local, unlike the album, artist and folder callbacks, which
        // publish theirs through a shared array.
        RecyclerView.LayoutManager lm = new LinearLayoutManager(fragment.activity);
        fragment.songsList.setLayoutManager(lm);
        fragment.songsList.setAdapter(fragment.songsAdapter);

        fragment.songCount = fragment.songs.size();

        // Art comes from the first song's album id; an empty playlist stores the literal "nosongs"
        // in artUri instead of an album art URI.
        if (fragment.songCount != 0) {
            fragment.albumId = fragment.songs.get(0).getIdAbum();
            fragment.artUri = MediaUtils.getAlbumArtUri(fragment.albumId).toString();
        } else {
            fragment.artUri = "nosongs";
        }

        String name = fragment.playlist.getName();

        // Names are compared with an exact equals against resource strings, so a user playlist
        // whose name matches one of them also gets that built-in placeholder; for example, the
        // recently added name gets bgr_recent_added.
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
            fragment.songsAdapter.setListener(new PlaylistItemClickListener(this));
        }
    }
}
