/*
 * Receives the songs of the first header folder, paints that tile, and starts a chain that fills
 * the next tiles one load at a time. It sets the first tile's cover, wires its tap and play
 * listeners, and, when a second folder exists, asks MediaUtils to load that folder's songs. That
 * load goes to a SecondFolderSongsCallbackBinder holding this object, and later links reach the
 * adapter and holder through it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.view.View;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsCallback;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

class FolderSongsCallbackBinder implements SongsCallback {
    final FolderAdapter folderAdapter;
    final HeaderViewHolder holder;

    FolderSongsCallbackBinder(final FolderAdapter adapter, final HeaderViewHolder holder) {
        this.folderAdapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSongsFetched(ArrayList<SongsMusicStruct> songs) {

        // Image loading errors are only logged, so the listeners below are still attached.
        try {
            if (songs != null && songs.size() > 0) {
                Glide.with(folderAdapter.context).load(songs.get(0).getUriAvataAlbum()).placeholder(R.drawable.img_item_song).thumbnail(0.3f).into(holder.recentView1.getIconImg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.recentView1.setOnClickListener(new FirstFolderClickListener(this));

        holder.recentView1.getIconPlay().setOnClickListener(new FirstFolderPlayClickListener(this));

        // With one folder or none, both the second and third tiles are hidden but keep their
        // layout space.
        if (folderAdapter.folders.size() > 1) {
            holder.recentView2.setVisibility(View.VISIBLE);
            holder.recentView2.setBigTextView(folderAdapter.folders.get(1).getNameFolder());
            holder.recentView2.getSmallTextView().setVisibility(View.GONE);

            MediaUtils.loadFolderSongs(folderAdapter.context, folderAdapter.folders.get(1).getNameFolder(), new SecondFolderSongsCallbackBinder(this));
        } else {
            holder.recentView2.setVisibility(View.INVISIBLE);
            holder.recentView3.setVisibility(View.INVISIBLE);
        }
    }
}
