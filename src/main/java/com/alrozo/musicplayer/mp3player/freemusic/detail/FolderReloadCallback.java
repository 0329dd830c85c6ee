/*
 * Applies a new folder query after a song update, doing the same steps as the initial load: it
 * replaces folders, rebinds the adapter and listener, reattaches the adapter and resets
 * detailSongs with a fresh SongsAdapter.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongsAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.loader.FolderListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.FolderMusicStruct;

import java.util.ArrayList;

class FolderReloadCallback implements FolderListener {
    final FolderFragment fragment;

    FolderReloadCallback(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFoldersLoaded(ArrayList<FolderMusicStruct> result) {
        // Because the reference is replaced, positions passed to onItemClick index into the new
        // list from this point on.
        fragment.folders = result;
        fragment.folderAdapter.setFolders(fragment.folders);
        fragment.folderAdapter.setFolderActionListener(fragment);
        fragment.folderList.setAdapter(fragment.folderAdapter);
        fragment.detailSongs = new ArrayList<>();
        fragment.detailAdapter = new SongsAdapter(fragment.getContext());
        fragment.detailAdapter.setSongs(fragment.detailSongs);
    }
}
