/*
 * Receives the loaded folder list and wires it into the fragment: stores it in folders, gives it
 * to the adapter, makes the fragment the click handler and attaches the adapter to the
 * RecyclerView, then resets detailSongs with a new SongsAdapter.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongsAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.loader.FolderListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.FolderMusicStruct;

import java.util.ArrayList;

class FolderLoadCallback implements FolderListener {
    final FolderFragment fragment;

    FolderLoadCallback(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFoldersLoaded(ArrayList<FolderMusicStruct> result) {
        // folderAdapter and folderList must already exist; onCreateView ensures this by calling
        // setupRecycler before loadFolders.
        fragment.folders = result;
        fragment.folderAdapter.setFolders(fragment.folders);
        fragment.folderAdapter.setFolderActionListener(fragment);
        fragment.folderList.setAdapter(fragment.folderAdapter);
        fragment.detailSongs = new ArrayList<>();
        fragment.detailAdapter = new SongsAdapter(fragment.getContext());
        fragment.detailAdapter.setSongs(fragment.detailSongs);
    }
}
