/*
 * Second link of the header folder chain. It receives the songs of folder 1, sets the second
 * tile's cover from the first song's album art, and wires its tap and play listeners. If a third
 * folder exists, it labels the third tile and loads that folder's songs into a
 * ThirdFolderSongsCallbackBinder. It owns no views; it reaches the holder and adapter through the
 * first-folder binder it stores.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsCallback;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

class SecondFolderSongsCallbackBinder implements SongsCallback {

    final FolderSongsCallbackBinder parent;

    SecondFolderSongsCallbackBinder(final FolderSongsCallbackBinder binder) {
        this.parent = binder;
    }

    @Override
    public void onSongsFetched(ArrayList<SongsMusicStruct> songs) {
        // A failed image request is only logged, so the listeners below are attached regardless.
        try {
            if (songs != null && songs.size() > 0) {
                Glide.with(parent.folderAdapter.context).load(songs.get(0).getUriAvataAlbum()).placeholder(R.drawable.img_item_song).thumbnail(0.3f).into(parent.holder.recentView2.getIconImg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        parent.holder.recentView2.setOnClickListener(new SecondFolderClickListener(this));
        parent.holder.recentView2.getIconPlay().setOnClickListener(new SecondFolderPlayClickListener(this));

        // With exactly two folders, the third tile is hidden but keeps its space.
        if (parent.folderAdapter.folders.size() > 2) {
            parent.holder.recentView3.setVisibility(View.VISIBLE);
            parent.holder.recentView3.setBigTextView(parent.folderAdapter.folders.get(2).getNameFolder());
            parent.holder.recentView3.getSmallTextView().setVisibility(View.GONE);
            MediaUtils.loadFolderSongs(parent.folderAdapter.context, parent.folderAdapter.folders.get(2).getNameFolder(), new ThirdFolderSongsCallbackBinder(this));

        } else {
            parent.holder.recentView3.setVisibility(View.INVISIBLE);
        }
    }
}
