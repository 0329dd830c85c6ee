/*
 * Lists music folders and lets the user open a detail screen for a folder or play all of its
 * songs. onCreateView sets up the RecyclerView and then asks MediaUtils to load folders.
 * FolderLoadCallback later stores the result in folders, binds it to folderAdapter and makes this
 * fragment the adapter's action listener. A folder tap records selectedFolder. It then either
 * defers to the NavigationListener with "Folder" when a network is available, or calls
 * openFolderDetail, which places a new DetailFragment over the content fragment. Playing a folder
 * loads its songs and passes them to the music service, starting the service first when there is
 * no instance.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.FolderAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.FolderActionListener;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongsAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.AlbumListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.MarkerListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.RefreshListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.models.FolderMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;

import java.util.ArrayList;

public class FolderFragment extends Fragment implements FolderActionListener, SongListener {
    private View folderRootView;
    RecyclerView folderList;
    ArrayList<FolderMusicStruct> folders;
    FolderAdapter folderAdapter;

    /**
     * Reset to an empty list, with a fresh SongsAdapter, each time folders are loaded or reloaded.
     */
    ArrayList<SongsMusicStruct> detailSongs;
    SongsAdapter detailAdapter;
    private MarkerListener hostListener;
    private AlbumListener detailHost;
    /**
     * Set by a folder tap. openFolderDetail parcels it into the new DetailFragment, so it must be
     * set before that call.
     */
    private FolderMusicStruct selectedFolder;
    private NavigationListener navigationListener;

    /**
     * The adapter exists before the asynchronous load, so FolderLoadCallback can fill it and
     * attach it to folderList.
     */
    private void loadFolders() {
        folderAdapter = new FolderAdapter(getContext());
        MediaUtils.loadFolders(getContext(), new FolderLoadCallback(this));
    }

    private void setupRecycler() {
        folderList = folderRootView.findViewById(R.id.rcv_fragment_folder);
        LinearLayoutManager lmManager = new LinearLayoutManager(getContext());
        lmManager.setOrientation(LinearLayoutManager.VERTICAL);
        folderList.setLayoutManager(lmManager);
    }

    /**
     * position indexes folders, which is set only after FolderLoadCallback has run. With a
     * network, navigation is left to the listener under the key "Folder" and no detail is opened
     * here; offline, the detail opens directly.
     */
    @Override
    public void onItemClick(int position) {
        if (MainActivity.getInstance() != null) {
            selectedFolder = folders.get(position);
            if (AudioUtils.isNetworkAvailable(getContext())) {
                if (navigationListener != null) {
                    navigationListener.onContentRequested("Folder");
                }
            } else {
                openFolderDetail();
            }
        }
    }

    /**
     * Same flow as onItemClick, but the folder object is given directly instead of looked up by
     * position.
     */
    @Override
    public void onFolderClick(FolderMusicStruct folder) {
        if (MainActivity.getInstance() != null) {
            selectedFolder = folder;
            if (AudioUtils.isNetworkAvailable(getContext())) {
                if (navigationListener != null) {
                    navigationListener.onContentRequested("Folder");
                }
            } else {
                openFolderDetail();
            }
        }
    }

    /**
     * With a running service, the songs go straight to it through FolderSongsPlayCallback.
     * Otherwise an intent for the folder detail tab at position 0 is prepared, and
     * FolderSongsLoadCallback starts the service once the songs arrive. Exceptions on this path
     * are ignored.
     */
    @Override
    public void onFolderPlayClick(FolderMusicStruct folder) {
        if (Service_Music.getInstance() != null) {
            MediaUtils.loadFolderSongs(getContext(), folder.getNameFolder(), new FolderSongsPlayCallback(FolderFragment.this));
        } else {
            try {
                Intent serviceIntent = new Intent(getContext(), Service_Music.class);
                serviceIntent.putExtra("TAB", "DETAIL_FOLDER");
                serviceIntent.putExtra("SONG_POSITION", 0);
                MediaUtils.loadFolderSongs(getContext(), folder.getNameFolder(), new FolderSongsLoadCallback(FolderFragment.this, serviceIntent, folder));
            } catch (Exception e) {
            }
        }
    }

    public void setNavigationListener(NavigationListener listener) {
        this.navigationListener = listener;
    }

    /**
     * Of the playback events, only onSongUpdated does anything here; the others are empty.
     */
    @Override
    public void onSongSelected(SongsMusicStruct songsMusicStruct) {

    }

    @Override
    public void onSongResumed(SongsMusicStruct songsMusicStruct) {

    }

    @Override
    public void onSongPaused(SongsMusicStruct songsMusicStruct) {

    }

    @Override
    public void onSongStopped(SongsMusicStruct songsMusicStruct) {

    }

    @Override
    public void onSongCompleted(SongsMusicStruct songsMusicStruct) {

    }

    /**
     * Queries the folders again; FolderReloadCallback then rebinds the result.
     */
    @Override
    public void onSongUpdated(SongsMusicStruct songsMusicStruct) {
        MediaUtils.loadFolders(getContext(), new FolderReloadCallback(FolderFragment.this));
    }

    @Override
    public void onPreviousSong(SongsMusicStruct songsMusicStruct) {
    }

    /**
     * The host must implement RefreshListener, MarkerListener and AlbumListener, or a cast throws
     * ClassCastException. The listener registration made here is undone in onDestroy.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((RefreshListener) context).onRefresh();
        hostListener = (MarkerListener) context;
        ((RefreshListener) context).onRefresh();
        detailHost = (AlbumListener) context;
        MusicListeners.addListener(this);
    }

    /**
     * Requires selectedFolder to be set. The DetailFragment receives the folder under "FOLDER" and
     * the tab index 6, and the host's onClose runs first. Any existing "FRG_DETAIL_ITEM" fragment
     * is removed so only the new one carries that tag, and "FRG_CONTENT" is hidden beneath it.
     */
    public void openFolderDetail() {
        if (MainActivity.getInstance() != null) {
            DetailFragment detailFragment = new DetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("FOLDER", selectedFolder);
            args.putInt("INDEXT_TAB_FRG", 6);
            detailFragment.setArguments(args);
            detailHost.onClose();

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

            FragmentTransaction trans = fragmentManager.beginTransaction();

            Fragment previousDetail = fragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
            if (previousDetail != null) {
                trans.remove(previousDetail);
            }

            trans.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);

            if (!detailFragment.isAdded()) {
                trans.add(R.id.main_content, detailFragment, "FRG_DETAIL_ITEM");
            }

            Fragment contentFragment = fragmentManager.findFragmentByTag("FRG_CONTENT");
            if (contentFragment != null) {
                trans.hide(contentFragment);
            }

            trans.show(detailFragment);
            // Allows the commit after the state has been saved, at the cost that the transaction
            // can be lost if the activity is recreated.
            trans.commitAllowingStateLoss();

            // Records the tag of the fragment now on screen in the shared AppState.
            AppState.currentTag = "FRG_DETAIL_ITEM";
            if (navigationListener != null) {
                navigationListener.onDetailFragmentOpened(detailFragment);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        folderRootView = inflater.inflate(R.layout.fragment_folders, container, false);
        // folderList must exist before the load callback attaches the adapter to it.
        setupRecycler();
        loadFolders();
        return folderRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicListeners.removeListener(this);
    }
}
