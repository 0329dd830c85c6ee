/*
 * Last link of the header folder chain. It receives the songs of folder 2, sets the third tile's
 * cover from the first song's album art, and wires that tile's tap and play listeners. It starts
 * no further load, so the header shows at most three folders.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsCallback;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

class ThirdFolderSongsCallbackBinder implements SongsCallback {

    final SecondFolderSongsCallbackBinder parent;

    ThirdFolderSongsCallbackBinder(final SecondFolderSongsCallbackBinder binder) {
        this.parent = binder;
    }

    @Override
    public void onSongsFetched(ArrayList<SongsMusicStruct> songs) {
        // Image errors are only logged, so the listeners below are still set.
        try {
            if (songs != null && songs.size() > 0) {
                Glide.with(parent.parent.folderAdapter.context).load(songs.get(0).getUriAvataAlbum()).placeholder(R.drawable.img_item_song).thumbnail(0.3f).into(parent.parent.holder.recentView3.getIconImg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        parent.parent.holder.recentView3.setOnClickListener(new ThirdFolderClickListener(this));
        parent.parent.holder.recentView3.getIconPlay().setOnClickListener(new ThirdFolderPlayClickListener(this));
    }
}
