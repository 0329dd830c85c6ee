/*
 * Shows the device's albums in a grid whose header holds three square tiles for the first entries
 * of albumList. onAttach requires the host to implement three callback interfaces and registers
 * the fragment with MusicListeners until onDestroy. onCreateView inflates the layout, builds the
 * header and starts an asynchronous album load whose results come back through AlbumListCallback.
 * Taps record selectedAlbum; with a network connection the host's NavigationListener is asked for
 * "Album" content, and without one the album opens at once in a DetailFragment. playAlbum queues
 * an album's tracks, starting the music service first when no instance exists.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.AlbumAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.PositionListener;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.customViews.GridViewWithHeaderAndFooter;
import com.alrozo.musicplayer.mp3player.freemusic.customViews.RecentViewCustomType1;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.AlbumListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.MarkerListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.RefreshListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * PositionListener delivers grid taps; of the SongListener callbacks only onSongUpdated has a body
 * here.
 */
public class AlbumFragment extends Fragment implements PositionListener, SongListener {
    private MarkerListener hostCallbacks;
    private View rootView;
    GridViewWithHeaderAndFooter albumGrid;
    AlbumAdapter albumAdapter;
    /**
     * Indexed by onPositionSelected with the tapped grid position; it is package-visible and not
     * assigned in this class.
     */
    ArrayList<AlbumMusicMusicStruct> albums;
    private AlbumListener albumSelectionListener;
    private TextView headerTitle;
    private RelativeLayout headerRoot;
    private TextView recentAddedLabel;
    RecentViewCustomType1 firstRecentView;
    RecentViewCustomType1 secondRecentView;
    RecentViewCustomType1 thirdRecentView;
    ArrayList<SongsMusicStruct> songs;
    /**
     * Reset to an empty list by loadAlbums; sortAlbums orders it in place and bindRecentAlbums
     * reads its first three entries.
     */
    ArrayList<AlbumMusicMusicStruct> albumList;
    /**
     * Kept in a field because, with a network connection, the tap only notifies the navigation
     * listener; openSelectedAlbum reads this field whenever it is later called.
     */
    private AlbumMusicMusicStruct selectedAlbum;
    private NavigationListener navigationListener;
    private LinearLayout bannerContainer;

    /**
     * A new albumList and adapter replace the old ones before the load starts; results arrive
     * through the AlbumListCallback bound to this fragment, not as a return value.
     */
    private void loadAlbums() {
        albumList = new ArrayList<>();
        albumAdapter = new AlbumAdapter(getActivity());
        MediaUtils.loadAlbums(getActivity(), new AlbumListCallback(this));
    }

    /**
     * Sorts albumList in place, so it must be non-null, which holds once loadAlbums has run.
     */
    final void sortAlbums() {
        Collections.sort(albumList, new AlbumComparator(this));
    }

    /**
     * Fills up to three header tiles from albumList: tile k is shown only when the list has more
     * than k entries, e.g. two albums fill tiles one and two and hide tile three.
     */
    final void bindRecentAlbums() {
        // A null context means the fragment is detached; stopping here avoids using getActivity()
        // below.
        if (getContext() == null) {
            return;
        }
        // With a null or empty list the first tile keeps whatever it showed before, and tiles two
        // and three are hidden.
        if (albumList != null && albumList.size() > 0) {
            firstRecentView.setBigTextView(albumList.get(0).getNameAlbum());
            firstRecentView.setSmallTextView(albumList.get(0).getAlbArtist());
            // Load cover Album.
            if (!getActivity().isFinishing()) {
                // The isFinishing check keeps Glide from starting a load for a finishing activity;
                // the placeholder shows until a thumbnail at 30% of full size, and then the cover,
                // arrives.
                Glide.with(getActivity())
                        .load(albumList.get(0).getUriAlbum())
                        .placeholder(R.drawable.img_item_song)
                        .thumbnail(0.3f)
                        .into(firstRecentView.getIconImg());
            }
            firstRecentView.getIconPlay().setOnClickListener(new FirstAlbumPlayListener(this));
            firstRecentView.getIconImg().setOnClickListener(new FirstAlbumOpenListener(this));
            // Hide if not enough.
            if (albumList.size() > 1) {
                // Made visible explicitly because an earlier call with a shorter list may have
                // left this tile invisible.
                secondRecentView.setVisibility(View.VISIBLE);
                secondRecentView.setBigTextView(albumList.get(1).getNameAlbum());
                secondRecentView.setSmallTextView(albumList.get(1).getAlbArtist());
                // Load cover Album.
                if (!getActivity().isFinishing()) {
                    Glide.with(getActivity())
                            .load(albumList.get(1).getUriAlbum())
                            .placeholder(R.drawable.img_item_song)
                            .thumbnail(0.3f)
                            .into(secondRecentView.getIconImg());
                }
                secondRecentView.getIconPlay().setOnClickListener(new SecondAlbumPlayListener(this));
                secondRecentView.getIconImg().setOnClickListener(new SecondAlbumOpenListener(this));
                // Hide if not enough.
                if (albumList.size() > 2) {
                    // Same re-show as the second tile, for when an earlier, shorter list hid it.
                    thirdRecentView.setVisibility(View.VISIBLE);
                    thirdRecentView.setBigTextView(albumList.get(2).getNameAlbum());
                    thirdRecentView.setSmallTextView(albumList.get(2).getAlbArtist());
                    // Load cover Album.
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity())
                                .load(albumList.get(2).getUriAlbum())
                                .placeholder(R.drawable.img_item_song)
                                .thumbnail(0.3f)
                                .into(thirdRecentView.getIconImg());
                    }
                    thirdRecentView.getIconPlay().setOnClickListener(new ThirdAlbumPlayListener(this));
                    thirdRecentView.getIconImg().setOnClickListener(new ThirdAlbumOpenListener(this));
                    // With three or more albums all tiles are filled, so returning here skips the
                    // last statement, which would hide the third tile.
                    return;
                }
            } else {
                // Exactly one album: the second tile is hidden, then control falls through to hide
                // the third.
                secondRecentView.setVisibility(View.INVISIBLE);
            }
        } else {
            // Null or empty list: both trailing tiles are hidden.
            secondRecentView.setVisibility(View.INVISIBLE);
        }
        // Reached for zero, one or two albums; INVISIBLE keeps the tile's space in the row.
        thirdRecentView.setVisibility(View.INVISIBLE);
    }

    /**
     * Must run after rootView is inflated, because it searches rootView for the grid and assigns
     * the tile fields that bindRecentAlbums writes into.
     */
    private void setupHeader() {
        albumGrid = rootView.findViewById(R.id.rcv_fragment_album);
        // Inflated with a null parent, so the header gets no layout params from a parent; they are
        // set explicitly below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_rcv_frm_style1, null);
        if (view != null) {
            bindRecentViews(view);
        }
        albumGrid.addHeaderView(view);
        // Each tile is a square one third of the screen width minus the _18sdp dimension; if that
        // dimension is 54 px on a 1080 px screen, (1080 - 54) / 3 = 342 px per side.
        int widthRecent = (int) ((ScreenUtils.getScreenWidth(getContext()) -
                getContext().getResources().getDimension(R.dimen._18sdp)) / 3);
        // The cast needs headerRoot to sit inside a FrameLayout; the same params object, with
        // _2sdp side margins added, is then applied to the whole header view, so both views share
        // it.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) headerRoot.getLayoutParams();
        frameLayoutParams.setMargins((int) getContext().getResources().getDimension(R.dimen._2sdp), 0, (int) getContext().getResources().getDimension(R.dimen._2sdp), 0);
        view.setLayoutParams(frameLayoutParams);
        // One LinearLayout.LayoutParams instance is given to all three tiles, so any later change
        // to it resizes all of them together.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) firstRecentView.getLayoutParams();
        layoutParams.width = widthRecent;
        layoutParams.height = widthRecent;
        firstRecentView.setLayoutParams(layoutParams);
        secondRecentView.setLayoutParams(layoutParams);
        thirdRecentView.setLayoutParams(layoutParams);
        recentAddedLabel.setText(getContext().getResources().getString(R.string.recently_added_album));
        headerTitle.setText(getContext().getResources().getString(R.string.albums));
    }

    /**
     * Does nothing while selectedAlbum is null; otherwise it passes the album under "ALBUM" and
     * tab index 4 under "INDEXT_TAB_FRG" to a new DetailFragment and notifies the host's
     * AlbumListener before switching fragments.
     */
    public void openSelectedAlbum() {
        try {
            if(selectedAlbum != null) {
                DetailFragment detailFragment = new DetailFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ALBUM", selectedAlbum);
                bundle.putInt("INDEXT_TAB_FRG", 4);
                detailFragment.setArguments(bundle);
                if (albumSelectionListener != null) {
                    albumSelectionListener.onAlbumSelected(selectedAlbum);
                }
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fmTransaction = fragmentManager.beginTransaction();
                // Any earlier detail fragment is removed in the same transaction, so only one
                // fragment carries the FRG_DETAIL_ITEM tag afterwards.
                Fragment previousDetail = fragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
                if (previousDetail != null) {
                    fmTransaction.remove(previousDetail);
                }
                fmTransaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);
                // A freshly created fragment is never added yet, so this branch always adds it.
                if (!detailFragment.isAdded()) {
                    fmTransaction.add(R.id.main_content, detailFragment, "FRG_DETAIL_ITEM");
                }
                Fragment contentFragment = fragmentManager.findFragmentByTag("FRG_CONTENT");
                if (contentFragment != null) {
                    // The content fragment is hidden rather than removed, so it keeps its state
                    // under the detail view.
                    fmTransaction.hide(contentFragment);
                }
                fmTransaction.show(detailFragment);
                // commitAllowingStateLoss lets the transaction go ahead even after the activity's
                // state is saved, but that change is lost if the activity is restored.
                fmTransaction.commitAllowingStateLoss();
                // Set right after the commit is scheduled; the commit itself runs asynchronously
                // on the main thread.
                AppState.currentTag = "FRG_DETAIL_ITEM";
                if (navigationListener != null) {
                    navigationListener.onDetailFragmentOpened(detailFragment);
                }
            }
        } catch (Exception e) {
            // Failures, such as getActivity() returning null after detach, are only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onPositionSelected(int position) {
        try {
            if (albums != null && albums.size() > 0) {
                selectedAlbum = albums.get(position);
            }
            if (AudioUtils.isNetworkAvailable(getContext())) {
                if (navigationListener != null) {
                    navigationListener.onContentRequested("Album");
                }
            } else {
                // Open album immediately.
                openSelectedAlbum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The header layout must contain all seven ids; a missing one leaves its field null, and
     * setupHeader fails at the first use of headerRoot or a tile.
     */
    public void bindRecentViews(final View headerView) {
        headerRoot = headerView.findViewById(R.id.rll_hearder_track_frm__root);
        bannerContainer = headerView.findViewById(R.id.banner_container);
        firstRecentView = headerView.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        secondRecentView = headerView.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        thirdRecentView = headerView.findViewById(R.id.recent_hearder_track_frm__recent_view3);
        recentAddedLabel = headerView.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks);
        headerTitle = headerView.findViewById(R.id.tv_hearder_track_frm__name_header);
    }

    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * If the music service instance exists, the album's songs are loaded into AlbumTracksCallback;
     * otherwise the service is started with the album tab, position 0 and album id, and
     * AlbumLoadTask is posted to run 200 ms later on the calling thread's looper.
     */
    public void playAlbum(AlbumMusicMusicStruct model) {
        try {
            if (Service_Music.getInstance() != null) {
                MediaUtils.loadSongsByAlbum(getActivity(), model.getIdAlbum(), new AlbumTracksCallback(this));
            } else {
                try {
                    Intent intent = new Intent(getContext(), Service_Music.class);
                    intent.putExtra("TAB", "DETAIL_ALBUM");
                    intent.putExtra("SONG_POSITION", 0);
                    intent.putExtra("ID_ALBUM", model.getIdAlbum());
                    getContext().startService(intent);
                    new Handler().postDelayed(new AlbumLoadTask(this, model), 200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same branching as onPositionSelected, but it takes the album object itself, so there is no
     * index lookup and no empty-list case.
     */
    public void openAlbumWithTransition(AlbumMusicMusicStruct model, ImageView imvIconChange) {
        try {
            selectedAlbum = model;
            if (AudioUtils.isNetworkAvailable(getContext())) {
                if (navigationListener != null) {
                    navigationListener.onContentRequested("Album");
                }
            } else {
                // Open album immediately.
                openSelectedAlbum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSongSelected(SongsMusicStruct model) {
    }

    @Override
    public void onSongResumed(SongsMusicStruct model) {
    }

    @Override
    public void onSongPaused(SongsMusicStruct model) {
    }

    @Override
    public void onSongStopped(SongsMusicStruct model) {
    }

    @Override
    public void onSongCompleted(SongsMusicStruct model) {
    }

    @Override
    public void onSongUpdated(SongsMusicStruct model) {
        // Every song update starts a new album load through a new AlbumListCallback; unlike
        // loadAlbums, it keeps the current albumList and adapter.
        MediaUtils.loadAlbums(getActivity(), new AlbumListCallback(this));
    }

    @Override
    public void onPreviousSong(SongsMusicStruct model) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement MarkerListener, AlbumListener and RefreshListener;
        // otherwise these casts throw ClassCastException during attach.
        hostCallbacks = (MarkerListener) context;
        albumSelectionListener = (AlbumListener) context;
        ((RefreshListener) context).onRefresh();
        // Registration lasts from attach to onDestroy, not only while the view exists, so updates
        // can arrive while the view is gone.
        MusicListeners.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_album, container, false);
        // setupHeader must come after the inflation it searches and before loadAlbums, so the
        // header views are found before any album load starts.
        setupHeader();
        loadAlbums();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onAttach, so destroyed fragments stop receiving song
        // callbacks.
        MusicListeners.removeListener(this);
    }
}
