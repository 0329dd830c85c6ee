/*
 * Home screen fragment with six ViewPager tabs, a toolbar with back, search and remove-ads
 * buttons, and a bottom banner ad. onCreateView inflates the layout, decrypts the banner placement
 * id and calls initViews, which builds the tab fragments through initPagers. Song callbacks reach
 * it after onAttach registers it with MusicListeners and are passed on to the tracks and favorites
 * tabs. Events from the tabs go out through contentCallback (the activity) and listener (set via
 * setMainListener). Most page-forwarding methods need initPagers to have run first.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.TabPagerAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.RefreshListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.util.AesUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class MainFragment extends Fragment implements View.OnClickListener, NavigationListener,
        PlaylistFragmentListener, PlaylistRefreshListener, SongListener {

    public TextView homeText;
    public ViewPager viewPager;
    TabLayout tabLayout;
    Activity activity;
    private View rootView;
    private TracksFragment tracksFragment;
    private AlbumFragment albumFragment;
    private ArtistsFragment artistsFragment;
    private FolderFragment folderFragment;
    private FavoriteFragment favoriteFragment;
    private TabPagerAdapter pagerAdapter;
    private PlaylistsFragment playlistFragment;
    private ArrayList<SongsMusicStruct> songs = new ArrayList<>();
    private MainNavigationListener listener;
    private LinearLayout bannerContainer;
    private AdView adView;
    private ImageView backButton;
    private ImageView searchButton;
    private ImageView removeAdsButton;
    /**
     * Set in onAttach only if the activity implements MainContentCallback; otherwise null, which
     * is why each use checks it.
     */
    private MainContentCallback contentCallback;
    /**
     * Empty until onCreateView decrypts it, so no banner should be built before onCreateView.
     */
    private String placementId = "";
    /**
     * Last category from onContentRequested; the empty string means restoreSelectedTab has nothing
     * to reopen.
     */
    private String currentCategory = "";

    public MainFragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor, so songs passed here are
     * not kept after recreation.
     */
    @SuppressLint("ValidFragment")
    public MainFragment(ArrayList<SongsMusicStruct> songs) {
        this.songs = songs;
    }

    // false loads a new banner into the container, true removes and hides it
    private void updateBanner(boolean hideBanner) {
        if (!hideBanner) {
            bannerContainer.setVisibility(View.VISIBLE);
            adView = new AdView(getContext(), placementId, AdSize.BANNER_HEIGHT_50);
            bannerContainer.addView(adView);
            adView.loadAd();
        } else {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Needs rootView from onCreateView and activity from onAttach. bannerContainer is only looked
     * up at the end, so refreshAds must not run before this method.
     */
    public void initViews() {
        backButton = rootView.findViewById(R.id.img_frg_main__img_back);
        homeText = rootView.findViewById(R.id.tv_frg_main__home);
        searchButton = rootView.findViewById(R.id.img_frg_main__img_search);
        removeAdsButton = rootView.findViewById(R.id.img_frg_main__img_remove_ads);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        homeText.setOnClickListener(this);
        removeAdsButton.setOnClickListener(this);
        tabLayout = rootView.findViewById(R.id.tab_frg_main__tab_view_pager);
        viewPager = rootView.findViewById(R.id.viewpage);
        initPagers();
        backButton.setVisibility(View.GONE);
        homeText.setVisibility(View.VISIBLE);
        homeText.setText(activity.getResources().getString(R.string.music));
        // TracksTabRunnable runs 100 ms later on this thread's looper, after initViews has
        // returned.
        new Handler().postDelayed(new TracksTabRunnable(this), 100);
        bannerContainer = rootView.findViewById(R.id.banner_activity_main__container);

        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void onDetailFragmentOpened(DetailFragment newDetail) {
        if (contentCallback != null) {
            contentCallback.onDetailOpened(newDetail);
        }
    }

    public void setMainListener(MainNavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSongSelected(SongsMusicStruct song) {
        tracksFragment.onSongSelected(song);
        favoriteFragment.onSongSelected(song);
    }

    @Override
    public void onContentRequested(String category) {
        currentCategory = category;
        if (contentCallback != null) {
            contentCallback.onQueueUpdated();
        }
    }

    /**
     * Only the favorites tab receives the list; the playlists tab is just refreshed. Each tab is
     * skipped while still null.
     */
    public void setSongs(ArrayList<SongsMusicStruct> favoriteSongs) {
        if (favoriteFragment != null) {
            favoriteFragment.replaceSongs(favoriteSongs);
        }
        if (playlistFragment != null) {
            playlistFragment.refreshAdapter();
        }
    }

    /**
     * Always empties and hides the banner first. A new banner loads only when the network is up,
     * MainActivity's instance exists and adsRemoved is false; if that build throws, one more load
     * is tried. Example: adsRemoved=true leads to updateBanner(true), leaving the container empty
     * and gone.
     */
    public void refreshAds(boolean adsRemoved) {
        artistsFragment.tryRefresh(adsRemoved);
        bannerContainer.removeAllViews();
        bannerContainer.setVisibility(View.GONE);
        if (AudioUtils.isNetworkAvailable(getContext())) {
            if (MainActivity.getInstance() != null) {
                try {
                    if (adsRemoved) {
                        updateBanner(true);
                    } else {
                        updateBanner(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    updateBanner(false);
                }
            }
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

    }

    /**
     * The button shows only for (false, true); for example (true, true) and (false, false) both
     * hide it. Does nothing before initViews.
     */
    public void setRemoveAdsVisible(boolean visibility, boolean isVisibilityAllowedWhenSubscription) {
        if (removeAdsButton != null) {
            if (visibility == false && isVisibilityAllowedWhenSubscription == true) {
                removeAdsButton.setVisibility(View.VISIBLE);
            } else {
                removeAdsButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order of addFragment fixes tab positions: 0 favorites (no title, icon only), 1 Playlist, 2
     * Tracks, 3 Album, 4 Artists, 5 Folder. TabIconListener and restoreSelectedTab depend on this
     * order and these titles.
     */
    public void initPagers() {
        favoriteFragment = new FavoriteFragment();
        playlistFragment = new PlaylistsFragment();
        tracksFragment = new TracksFragment();
        albumFragment = new AlbumFragment();
        artistsFragment = new ArtistsFragment();
        folderFragment = new FolderFragment();
        // The cast means this fragment must be hosted by MainActivity.
        pagerAdapter = new TabPagerAdapter(((MainActivity) getActivity()).getSupportFragmentManager());
        pagerAdapter.addFragment(favoriteFragment, "");
        pagerAdapter.addFragment(playlistFragment, "Playlist");
        pagerAdapter.addFragment(tracksFragment, "Tracks");
        pagerAdapter.addFragment(albumFragment, "Album");
        pagerAdapter.addFragment(artistsFragment, "Artists");
        pagerAdapter.addFragment(folderFragment, "Folder");
        viewPager.setAdapter(pagerAdapter);
        // A limit of 6 keeps every tab alive while others are shown, so the tab fields this class
        // calls into are not torn down on a tab switch.
        viewPager.setOffscreenPageLimit(6);
        albumFragment.setNavigationListener(this);
        playlistFragment.setNavigationListener(this);
        folderFragment.setNavigationListener(this);
        artistsFragment.setNavCallback(this);
        // setupWithViewPager rebuilds the tabs from the adapter titles, so the tab 0 icon must be
        // set after it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(activity.getResources().getDrawable(R.drawable.ic_favorites_tab_select));
        tabLayout.setOnTabSelectedListener(new TabIconListener(this));
        playlistFragment.setRefreshListener(this);
    }

    @Override
    public void onSongResumed(SongsMusicStruct song) {
        tracksFragment.onSongResumed(song);
        favoriteFragment.onSongResumed(song);
    }

    public void onPrepare() {

    }

    @Override
    public void onSongPaused(SongsMusicStruct song) {
        tracksFragment.onSongPaused(song);
        favoriteFragment.onSongPaused(song);
    }

    public void onRelease() {

    }

    @Override
    public void onSongStopped(SongsMusicStruct song) {
        tracksFragment.onSongStopped(song);
        favoriteFragment.onSongStopped(song);
    }

    public void onSuspend() {

    }

    @Override
    public void onSongCompleted(SongsMusicStruct song) {
        tracksFragment.onSongCompleted(song);
        favoriteFragment.onSongCompleted(song);
    }

    public void onRefresh() {

    }

    @Override
    public void onSongUpdated(SongsMusicStruct song) {
        tracksFragment.onSongUpdated(song);
        favoriteFragment.onSongUpdated(song);
    }

    @Override
    public void onCreatePlaylist() {
        if (listener != null) {
            listener.onCreatePlaylistClicked();
        }
    }

    @Override
    public void onPreviousSong(SongsMusicStruct song) {
        tracksFragment.onPreviousSong(song);
        favoriteFragment.onPreviousSong(song);
    }

    public void reloadPlaylist() {
        playlistFragment.loadPlaylists();
    }

    public void onSongQueued(SongsMusicStruct song) {
        tracksFragment.onSongQueued(song);
    }

    public void refreshTracks() {
        tracksFragment.refreshTracks();
    }

    public void refreshPlaylists() {
        if (playlistFragment != null) {
            playlistFragment.refreshAdapter();
        }
    }

    /**
     * Compares against the exact tab titles given in initPagers; empty or unknown values do
     * nothing. Example: after onContentRequested("Album") it calls
     * albumFragment.openSelectedAlbum().
     */
    public void restoreSelectedTab() {
        if (currentCategory.equals("")) {
            return;
        }
        if (currentCategory.equals("Album")) {
            albumFragment.openSelectedAlbum();
        } else if (currentCategory.equals("Artists")) {
            artistsFragment.openArtistDetail();
        } else if (currentCategory.equals("Folder")) {
            folderFragment.openFolderDetail();
        } else if (currentCategory.equals("Playlist")) {
            playlistFragment.openPlaylistDetail();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        try {
            contentCallback = (MainContentCallback) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((RefreshListener) activity).onRefresh();
        MusicListeners.addListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickThrottle.isClickAllowed rejects are ignored entirely.
        if (!ClickThrottle.isClickAllowed()) return;
        switch (v.getId()) {
            case R.id.img_frg_main__img_back:
                // Back resets the toolbar to the home title and search button before telling the
                // listener.
                backButton.setVisibility(View.GONE);
                homeText.setVisibility(View.VISIBLE);
                homeText.setText(activity.getResources().getString(R.string.music));
                searchButton.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onBackClicked();
                }
                break;
            case R.id.tv_frg_main__home:

                break;
            case R.id.img_frg_main__img_search:
                if (listener != null) {
                    listener.onSearchClicked();
                }
                break;
            case R.id.img_frg_main__img_remove_ads:
                if (listener != null) {
                    listener.onRemoveAdsClicked();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_content, container, false);
        // the banner placement id is stored encrypted
        this.placementId = AesUtils.decryptAes("oQyncUYcu9UYS/DiWaLQW3UmH0LDtCL/KRC8E5J4a8U=", "123!@#456$%^789&");
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases the banner's ad resources before the fragment goes; only the AdView currently
        // held in the field is destroyed.
        if (adView != null) adView.destroy();
        super.onDestroy();
        MusicListeners.removeListener(this);
    }
}
