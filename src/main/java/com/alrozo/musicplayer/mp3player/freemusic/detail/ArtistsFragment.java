/*
 * Lists the device's artists, opens an artist's detail screen and manages a native ad header.
 * onAttach casts the host to MarkerListener, RefreshListener and AlbumListener, which throws
 * ClassCastException if the host lacks any of them. It then asks the host to refresh and registers
 * with MusicListeners. onCreateView sets the ad placement id, builds the recycler and the adapter,
 * and starts the artist load. An artist click stores selectedArtist: online it asks navCallback
 * for content, and offline it opens a DetailFragment over main_content. refreshAds and tryRefresh
 * either request a fresh native ad or clear the ad header.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.ArtistItemListener;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.ArtistsAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.AlbumListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.MarkerListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.RefreshListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.util.AesUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;

import java.util.ArrayList;

/**
 * Using for browsing all artists from within the device.
 */

public class ArtistsFragment extends Fragment implements ArtistItemListener, SongListener {

    RecyclerView recyclerView;
    ArtistsAdapter artistAdapter;
    /**
     * onItemClick indexes this list by position, so it must hold the artists before any click
     * arrives.
     */
    ArrayList<ArtistMusicStruct> artists;
    private MarkerListener hostListener;
    private AlbumListener albumListener;
    View adView;
    /**
     * Last artist clicked. openArtistDetail does nothing while it is null.
     */
    private ArtistMusicStruct selectedArtist;
    /**
     * Set through setNavCallback and checked for null at each use; while it is null, online clicks
     * do nothing.
     */
    private NavigationListener navCallback;
    /**
     * Assigned in onCreateView from AesUtils.decryptAes each time the view is created.
     */
    private String adPlacementId = "";
    private View rootView;
    /**
     * The native ad last requested. Removing the ad header destroys it, so a load still under way
     * can't bring the ad back, and drops adView, so a later artist load doesn't either.
     */
    private NativeAd nativeAd;


    /**
     * The adapter is created before the load starts, so the load callback and loadNativeAd(true),
     * which calls setHeaderView, both find it.
     */
    private void setupAdapter(){
        artistAdapter = new ArtistsAdapter(getActivity());

        MediaUtils.loadArtists(getActivity(), new AlbumArtistsListener(this));
    }


    private void setupRecycler() {

        recyclerView = rootView.findViewById(R.id.rcv_fragment_artist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * With false, a new NativeAd replaces the field and AdLoadListener receives both the fragment
     * and that ad; a failed load call is printed. With true, the held ad is destroyed and the
     * adapter's header is cleared.
     */
    private void loadNativeAd(boolean removeAd) {
        // load ads
        if(removeAd == false) {
            nativeAd = new NativeAd(getContext(), adPlacementId);
            nativeAd.setAdListener(new AdLoadListener(this, nativeAd));

            // Initiate a request to load an ad.
            try {
                // MediaCacheFlag.NONE asks the ad SDK to load without pre-caching the ad's media.
                nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (nativeAd != null) nativeAd.destroy();
            adView = null;
            // Throws NullPointerException if called before onCreateView has created artistAdapter;
            // tryRefresh catches that case.
            artistAdapter.setHeaderView(null);
        }
    }


    /**
     * Builds a DetailFragment carrying the artist under "ARTIST" and an int under
     * "INDEXT_TAB_FRG". albumListener is told before the transaction runs. In one transaction it
     * removes any earlier "FRG_DETAIL_ITEM", adds the new one, hides "FRG_CONTENT" and shows the
     * detail.
     */
    public void openArtistDetail() {

        if (selectedArtist != null) {
            DetailFragment detailFragment = new DetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("ARTIST", selectedArtist);
            args.putInt("INDEXT_TAB_FRG", 5);
            detailFragment.setArguments(args);
            if (albumListener != null) {
                albumListener.onOpen();
            }

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            Fragment prevFragment = fragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
            if (prevFragment != null) {
                ft.remove(prevFragment);
            }

            ft.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);

            // detailFragment is created just above, so isAdded is false here and the add always
            // runs.
            if(detailFragment.isAdded() == false)
                ft.add(R.id.main_content, detailFragment, "FRG_DETAIL_ITEM");

            Fragment prevFrgContent = fragmentManager.findFragmentByTag("FRG_CONTENT");
            if(prevFrgContent != null)
                ft.hide(prevFrgContent);

            ft.show(detailFragment);

            // commitAllowingStateLoss commits even after the activity has saved its state; the
            // transaction may then be lost if that state is restored.
            ft.commitAllowingStateLoss();
            // Records the detail tag as the current screen once the transaction is committed.
            AppState.currentTag = "FRG_DETAIL_ITEM";

            if(navCallback != null)
                navCallback.onDetailFragmentOpened(detailFragment);
        }
    }

    @Override
    public void onSongSelected(SongsMusicStruct song) {

    }


    /**
     * Loads the songs matching the artist's name string; ArtistSongsListener receives the artist
     * along with the result.
     */
    @Override
    public void onArtistPlayClick(ArtistMusicStruct artist) {

        MediaUtils.loadArtistSongs(getContext(), artist.getStrArtist(), new ArtistSongsListener(this,  artist));
    }

    /**
     * When online, the host is asked for content and the detail is not opened here. When offline,
     * the detail opens at once. The same rule applies in onArtistClick.
     */
    @Override
    public void onItemClick(int position) {
        // A position outside artists throws IndexOutOfBoundsException before the network check
        // runs.
        selectedArtist = artists.get(position);

        if(AudioUtils.isNetworkAvailable(getContext())){
            if(navCallback != null)
                navCallback.onContentRequested("Artists");
        } else {
            openArtistDetail();
        }
    }

    public void setNavCallback(NavigationListener navCallback){
        this.navCallback = navCallback;
    }

    @Override
    public void onArtistClick(ArtistMusicStruct artist) {
        selectedArtist = artist;

        if(AudioUtils.isNetworkAvailable(getContext())){
            if(navCallback != null)
                navCallback.onContentRequested("Artists");
        } else {
            openArtistDetail();
        }
    }

    /**
     * With content showing (ads removed), the ad header is removed, online or not. Otherwise a new
     * ad is requested.
     */
    public void refreshAds(boolean adsRemoved){
        if(adsRemoved == true){
            loadNativeAd(true);

        } else
            loadNativeAd(false);
    }

    /**
     * Prints any exception from refreshAds instead of throwing it, for example the
     * NullPointerException raised when ads are removed before the adapter exists.
     */
    public void tryRefresh(boolean adsRemoved){
        try {
            refreshAds(adsRemoved);

        } catch (Exception e) {
            e.printStackTrace();
        }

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
        // Reloads all artists, with ArtistsFallbackListener as the callback.
        MediaUtils.loadArtists(getActivity(), new ArtistsFallbackListener(this));
    }

    @Override
    public void onPreviousSong(SongsMusicStruct song) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each of these casts throws ClassCastException if the host does not implement that
        // interface. onRefresh runs during attach, before this fragment has any views.
        hostListener = ((MarkerListener)context);
        ((RefreshListener)context).onRefresh();
        albumListener = (AlbumListener)context;
        MusicListeners.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_artists, container, false);

        // Must run before setupAdapter so the placement id is set for any ad request that follows
        // view creation.
        adPlacementId = AesUtils.decryptAes("/w8TZsC5oJ5LhzKgMEL/bY594kNhoIX2IG+DMpb2DiA=", "YOUR_DECRYPTION_KEY");
        setupRecycler();
        setupAdapter();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAttach.
        MusicListeners.removeListener(this);
    }

}
