/*
 * Shows the saved playlists in a RecyclerView and routes taps on them to playback, deletion,
 * creation or a detail screen. onAttach takes the host activity as several listener types and
 * registers with MusicListeners until onDestroy. onCreateView builds the list around an empty
 * ArrayList, which PlaylistsLoader then fills through PlaylistsLoadListener. The package-private
 * activity, adapter, empty view and list are shared with helper listeners that replace or edit the
 * list and redraw the adapter.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.PlaylistActionListener;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.PlaylistHomeAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.AlbumListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.MarkerListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.RefreshListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistsLoader;
import com.alrozo.musicplayer.mp3player.freemusic.models.Playlist;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;

import java.util.ArrayList;

public class PlaylistsFragment extends Fragment implements PlaylistActionListener, SongListener {
    /**
     * Set in onAttach and used to start the music service and to build the delete dialog, so both
     * need the fragment attached.
     */
    Activity activity;
    PlaylistHomeAdapter playlistAdapter;
    RelativeLayout emptyView;
    /**
     * Replaced wholesale by loader callbacks and edited by DeletePlaylistClickListener; the
     * adapter and empty view must be updated after each change.
     */
    ArrayList<Playlist> playlists;
    private MarkerListener activityListener;
    private RecyclerView recyclerView;
    private AlbumListener albumListener;
    private PlaylistFragmentListener navigationListener;
    private PlaylistRefreshListener refreshListener;
    /**
     * The last tapped playlist and its position are stored before anything opens, so the public
     * openPlaylistDetail can run later.
     */
    private Playlist selectedPlaylist;
    private View rootView;
    private int selectedPosition;

    @Override
    public void onSongSelected(SongsMusicStruct song) {

    }

    @Override
    public void onSongResumed(SongsMusicStruct song) {

    }

    @Override
    public void onSongPaused(SongsMusicStruct song) {

    }

    @Override
    public void onSongStopped(SongsMusicStruct song) {

    }

    @Override
    public void onSongCompleted(SongsMusicStruct song) {
    }

    @Override
    public void onSongUpdated(SongsMusicStruct song) {
        refreshAdapter();
    }

    @Override
    public void onPreviousSong(SongsMusicStruct song) {

    }

    /**
     * Guarded because song callbacks can arrive after onAttach registers this fragment but before
     * onCreateView creates the adapter. A failing releaseHeader is printed and the list still
     * redraws.
     */
    public void refreshAdapter() {
        if (playlistAdapter != null) {
            try {
                playlistAdapter.releaseHeader();
            } catch (Exception e) {
                e.printStackTrace();
            }
            playlistAdapter.notifyDataSetChanged();
        }
    }

    public void setNavigationListener(PlaylistFragmentListener listener) {
        this.navigationListener = listener;
    }

    public void setRefreshListener(PlaylistRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void onPlaylistClick(Playlist playlist, int position) {
        this.selectedPlaylist = playlist;
        this.selectedPosition = position;
        // When online, the host is asked for "Playlist" content, and nothing opens here if no
        // navigation listener is set. When offline, the detail screen opens directly.
        if (AudioUtils.isNetworkAvailable(getContext())) {
            if (navigationListener != null) {
                navigationListener.onContentRequested("Playlist");
            }
        } else {
            openPlaylistDetail();
        }
    }

    /**
     * Does nothing when no playlist was selected, and any failure while building the transaction
     * is printed and swallowed.
     */
    public void openPlaylistDetail() {
        try {
            if (selectedPlaylist != null) {
                DetailFragment detailFragment = new DetailFragment();

                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAYLIST", selectedPlaylist);
                bundle.putInt("positionClick", selectedPosition);
                bundle.putInt("INDEXT_TAB_FRG", 7);

                detailFragment.setArguments(bundle);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // Removing any earlier detail fragment keeps a single fragment under the
                // FRG_DETAIL_ITEM tag.
                Fragment detail = fragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
                if (detail != null) {
                    transaction.remove(detail);
                }

                // Custom animations apply only to operations added after this call, so the removal
                // above is not animated while the add, hide and show are.
                transaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);

                if (!detailFragment.isAdded()) {
                    transaction.add(R.id.main_content, detailFragment, "FRG_DETAIL_ITEM");
                }

                Fragment content = fragmentManager.findFragmentByTag("FRG_CONTENT");
                if (content != null) {
                    // The content fragment is hidden rather than removed, so it keeps its state
                    // behind the detail screen.
                    transaction.hide(content);
                }
                transaction.show(detailFragment);
                // Allows committing after the activity saved its state, at the cost of losing this
                // change if that state is restored.
                transaction.commitAllowingStateLoss();
                AppState.currentTag = "FRG_DETAIL_ITEM";

                if (navigationListener != null) {
                    navigationListener.onDetailFragmentOpened(detailFragment);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPlaylistOptionsClick(int position) {
        try {
            showDeleteDialog(position);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPlaylistPlayClick(Playlist playlist) {
        ArrayList<SongsMusicStruct> playlistSongs = playlist.getmMusicStructArrayList();
        // A null or empty song list skips playback and shows a toast instead.
        if (playlistSongs != null && playlistSongs.size() > 0) {
            if (Service_Music.getInstance() != null && playlistSongs.size() > 0) {
                // A running service takes the list directly, starting at the first song.
                Service_Music.getInstance().setPlaylist(playlistSongs, 0);
            } else {
                try {
                    // start the service first, then hand it the songs once it is running
                    Intent intent = new Intent(getContext(), Service_Music.class);
                    intent.putExtra("TAB", "DETAIL_PLAYLIST");
                    intent.putExtra("SONG_POSITION", 0);
                    intent.putExtra("NAME_PLAYLIST", playlist.getName());
                    activity.startService(intent);
                    // The songs can't be handed over until the service exists, so a task posted
                    // 200 ms later on this thread's Handler passes them on; exceptions while
                    // starting are ignored.
                    new Handler().postDelayed(new PlayPlaylistRunnable(this, playlistSongs), 200);
                } catch (Exception exception) {
                }
            }
            return;
        }
        Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_song_inlist), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRecentItemClick(int position) {
        // Looks the playlist up by position in the current list, then follows the same online or
        // offline path as onPlaylistClick.
        this.selectedPlaylist = this.playlists.get(position);
        this.selectedPosition = position;
        if (AudioUtils.isNetworkAvailable(getContext())) {
            if (navigationListener != null) {
                navigationListener.onContentRequested("Playlist");
            }
        } else {
            openPlaylistDetail();
        }
    }

    @Override
    public void onCreateClick() {
        // Creation is left to the host; without a refresh listener the click does nothing.
        if (refreshListener != null) {
            refreshListener.onCreatePlaylist();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onAttach so song callbacks stop once the fragment is
        // destroyed.
        MusicListeners.removeListener(this);
    }

    /**
     * Needs rootView inflated and playlists non-null, as onCreateView arranges. The empty view
     * starts visible because the new list has zero entries, and it shows whenever there are four
     * or fewer.
     */
    private void initViews() {
        this.recyclerView = this.rootView.findViewById(R.id.rcv_fragment_playlist__playlists);
        this.recyclerView.setHasFixedSize(true);
        this.emptyView = this.rootView.findViewById(R.id.rll_fragment_playlist__no_playlist);
        this.playlistAdapter = new PlaylistHomeAdapter(getActivity());
        this.playlistAdapter.setPlaylists(this.playlists);
        this.emptyView.setVisibility(this.playlists.size() <= 4 ? View.VISIBLE : View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // Row actions come back to this fragment's PlaylistActionListener methods.
        playlistAdapter.setListener(this);
        this.recyclerView.setAdapter(playlistAdapter);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MarkerListener, RefreshListener and AlbumListener, or these
        // casts throw ClassCastException. The host is also asked to refresh straight away.
        this.activity = (Activity) context;
        this.activityListener = (MarkerListener) context;
        ((RefreshListener) context).onRefresh();
        this.albumListener = (AlbumListener) context;
        // Registered before any view exists, so song callbacks can arrive while the adapter is
        // still null.
        MusicListeners.addListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_playlists, container, false);
        // A fresh empty list must exist before initViews reads its size; the loaded playlists
        // replace it later in PlaylistsLoadListener.
        this.playlists = new ArrayList<>();
        initViews();
        PlaylistsLoader.loadPlaylists(getContext(), true, new PlaylistsLoadListener(this));
        return this.rootView;
    }

    private void showDeleteDialog(int position) {
        // Confirming deletes the playlist at position through DeletePlaylistClickListener, while
        // the negative button only cancels; both depend on activity set in onAttach.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppThemeAlerDialog);
        builder.setMessage(getResources().getString(R.string.delete_playlist));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DeletePlaylistClickListener(this, position));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new CancelDialogListener(this));
        builder.show();
    }

    public void loadPlaylists() {
        // Reloads from storage for callers outside this class; results go to
        // ReloadPlaylistsListener, which tolerates a failing releaseHeader.
        PlaylistsLoader.loadPlaylists(getContext(), true, new ReloadPlaylistsListener(this));
    }
}
