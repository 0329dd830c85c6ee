package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import com.b.a.f_2;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsCallback;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

/**
 * Last step of the chain; it starts no further load, so the header never shows more than three
 * folders.
 */
class ThirdFolderSongsCallbackBinder implements SongsCallback {

    final SecondFolderSongsCallbackBinder parent;

    ThirdFolderSongsCallbackBinder(final SecondFolderSongsCallbackBinder hold) {
        this.parent = hold;
    }

    @Override
    public void onSongsFetched(ArrayList<SongsMusicStruct> songs) {
        try {
            // Unlike slots one and two, the cover loads only while a folder listener is set;
            // listeners are attached either way.
            if (parent.parent.folderAdapter.listener != null && songs != null && songs.size() > 0) {
                f_2.b(parent.parent.folderAdapter.context).a(songs.get(0).getUriAvataAlbum()).a(R.drawable.img_item_song).a(0.3f).a(parent.parent.holder.recentView3.getIconImg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        parent.parent.holder.recentView3.setOnClickListener(new ThirdFolderClickListener(this));
        parent.parent.holder.recentView3.getIconPlay().setOnClickListener(new ThirdFolderPlayClickListener(this));
    }
}
