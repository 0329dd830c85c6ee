/*
 * Fills the folder detail screen once the folder's songs are fetched. The folder name and path go
 * into the title texts, the list size into the track count, and a new SongDetailAdapter with a
 * linear layout manager into the song list. The header shows the album art of the first song that
 * has any, and FolderItemClickListener routes taps to the fragment's playSongAt. The layout
 * manager is stored in slot 0 of the shared array.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongDetailAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsCallback;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

class FolderSongsCallback implements SongsCallback {
    final DetailFragment fragment;
    final RecyclerView.LayoutManager[] layoutManagers;

    FolderSongsCallback(DetailFragment fragment, RecyclerView.LayoutManager[] layoutManagers) {
        this.fragment = fragment;
        this.layoutManagers = layoutManagers;
    }

    @Override
    public void onSongsFetched(ArrayList<SongsMusicStruct> songs) {
        if (fragment.getActivity() != null) {
            fragment.songs = songs;
            // A null list becomes empty, so the art scan below runs zero times and the header
            // keeps whatever it already showed.
            if (fragment.songs == null) {
                fragment.songs = new ArrayList<>();
            }

            fragment.titleText.setText(fragment.folder.getNameFolder());
            fragment.collapsedTitle.setText(fragment.folder.getPath());
            fragment.trackCountText.setText(fragment.songs.size() + " " + fragment.activity.getResources().getString(R.string.tracks));
            fragment.songsList.setHasFixedSize(true);

            fragment.songsAdapter = new SongDetailAdapter(fragment.activity, fragment.songs);

            layoutManagers[0] = new LinearLayoutManager(fragment.activity);
            fragment.songsList.setLayoutManager(layoutManagers[0]);
            fragment.songsList.setAdapter(fragment.songsAdapter);

            // Use the first song that has album art as the header image
            if (fragment.songs != null && fragment.songs.size() > 0) {
                for(int i = 0; i < fragment.songs.size(); i++) {
                    // Both null and empty URIs are skipped; for example, with songs whose art is
                    // null, then "", then set, the third song's art is used.
                    if(fragment.songs.get(i).getUriAvataAlbum() != null && !fragment.songs.get(i).getUriAvataAlbum().equals("")) {
                        if (!fragment.getActivity().isFinishing()) {
                            Glide.with(fragment.getActivity()).load(fragment.songs.get(i).getUriAvataAlbum()).placeholder(R.drawable.img_header_album).thumbnail(0.3f).into(fragment.headerBackground);
                        }
                        // The loop breaks even when the activity is finishing, so at most one
                        // header load is attempted.
                        break;
                    }
                }
            }

            if (fragment.songsAdapter != null) {
                fragment.songsAdapter.setListener(new FolderItemClickListener(this));
            }
        }
    }
}
