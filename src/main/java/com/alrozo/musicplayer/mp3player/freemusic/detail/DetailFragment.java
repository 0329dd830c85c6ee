/*
 * Shows the song list for one album, artist, folder or playlist and starts playback from it. The
 * kind of list comes from the INDEXT_TAB_FRG argument (4 album, 5 artist, 6 folder, 7 playlist).
 * onCreateView binds views and loads fade animations, then calls readArguments, which asks
 * MediaUtils or loadSongs to fill the list, adapter and header image. Taps on rows or the shuffle
 * bar reach playSongAt, which hands the same source's songs to Service_Music; when no instance
 * exists it starts the service and retries after 200 ms. The fragment registers with
 * MusicListeners on attach, refreshes the adapter on playback events and unregisters on destroy.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongDetailAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.animation.AnimationLoader;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongQueries2;
import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistSongs;
import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistType;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SmartPlaylistCursors;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongQueries;
import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.FolderMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.Playlist;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;
import com.alrozo.musicplayer.mp3player.freemusic.util.GalaxyPrefs;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.RecycleViewSwipeToLeftClose;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.SwipeCloseCallback;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends Fragment implements View.OnClickListener, SongListener, SwipeCloseCallback {
    /**
     * Host activity captured in onAttach. It is the Context for queries, resources and service
     * starts, and the helper callbacks and runnables of this package read it too.
     */
    Activity activity;
    /**
     * Songs currently shown. loadSongs fills this for its first and cached default cases;
     * playSongAt for tab 7, the shuffle bar and SongItemClickListener read it.
     */
    ArrayList<SongsMusicStruct> songs;
    /**
     * Size of the last list loaded by loadSongs; a zero value means no album art URI can be taken
     * from a first song.
     */
    int songCount;
    SongDetailAdapter songsAdapter;
    TextView titleText;
    TextView collapsedTitle;
    TextView trackCountText;
    /**
     * Set only for tab 7 from the PLAYLIST argument; its name chooses the header placeholder in
     * loadSongs.
     */
    Playlist playlist;
    ImageView headerBackground;
    /**
     * The artist, folder and album fields are set by readArguments for tabs 5, 6 and 4. playSongAt
     * reads them again to reload the same source.
     */
    ArtistMusicStruct artist;
    FolderMusicStruct folder;
    RecycleViewSwipeToLeftClose songsList;
    LinearLayout tutorialLayout;
    AlbumMusicMusicStruct album;
    private ImageView backButton;
    private TextView shuffleText;
    private ImageView backgroundView1;
    private ImageView backgroundView2;
    private TextView tutorialText;
    private AnimationSet fadeInAnimation;
    private AnimationSet fadeOutAnimation;
    private View rootView;
    private RelativeLayout shuffleLayout;
    /**
     * Source kind from the INDEXT_TAB_FRG argument: 4 album, 5 artist, 6 folder, 7 playlist. Both
     * readArguments and playSongAt switch on it.
     */
    private int tabIndex;
    private int lastIndex = -1;
    /**
     * Which view receives the next bitmap in animateBackground: 1 for backgroundView1, 2 for
     * backgroundView2.
     */
    private int activeBackground = 1;
    /**
     * Chooses in loadSongs' default case between rebuilding the list and adapter (true) and only
     * refreshing the count and header (false).
     */
    private boolean useSongCache = true;
    ImageView swipeIcon;
    /**
     * Album id of the first loaded song, or -1 when the list is empty or loadSongs has not set it.
     */
    long albumId = -1L;
    /**
     * Header image source for Glide: the first song's album art URI, or the literal nosongs when
     * the list is empty.
     */
    String artUri = "";

    /**
     * Fills the list for a playlist, where pos is the positionClick argument. 0 loads recent songs
     * synchronously; 1 and 2 hand smart playlist cursors (recently played, most played) to
     * SongQueries2; any other value loads the playlist with the given id. Example: pos 3 with id
     * 42 reads PlaylistSongs for playlist 42 and binds a new adapter.
     */
    private void loadSongs(int pos, long id) {
        // Reset so that an empty result keeps no album id from an earlier call.
        albumId = -1;
        switch (pos) {
            case 0:
                songs = SongQueries.getRecentSongs(activity);

                // A null query result is treated as an empty list, so size() and the adapter stay
                // usable.
                if (songs == null) {
                    songs = new ArrayList<>();
                }

                titleText.setText(playlist.getName());
                collapsedTitle.setText(playlist.getName());
                trackCountText.setText(songs.size() + " " + activity.getResources().getString(R.string.tracks));
                songsList.setHasFixedSize(true);

                songsAdapter = new SongDetailAdapter(activity, songs);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                songsList.setLayoutManager(mLayoutManager);
                songsList.setAdapter(songsAdapter);
                songCount = songs.size();
                // An empty list has no first song to take album art from, so a marker string is
                // loaded and the header relies on the placeholder chosen below.
                if (songCount != 0) {
                    albumId = songs.get(0).getIdAbum();
                    artUri = AudioUtils.getAlbumArtUri(albumId).toString();
                } else {
                    artUri = "nosongs";
                }

                if (songCount != 0) {
                    albumId = songs.get(0).getIdAbum();
                    artUri = AudioUtils.getAlbumArtUri(albumId).toString();
                } else {
                    artUri = "nosongs";
                }

                // The playlist name chooses the header placeholder: recently added, recently
                // played, most played and favorites each have their own drawable, and any other
                // playlist gets the album header image.
                if (!playlist.getName().equals(activity.getResources().getString(R.string.playlist_recently_added))) {

                    if (!playlist.getName().equals(activity.getResources().getString(R.string.playlist_recently_played))) {

                        if (!playlist.getName().equals(activity.getResources().getString(R.string.playlist_most_played))) {

                            if (!playlist.getName().equals(activity.getResources().getString(R.string.favorites))) {
                                // Glide rejects an activity that has been destroyed, so the image
                                // load is skipped once the activity is finishing.
                                if (!getActivity().isFinishing()) {
                                    Glide.with(getActivity()).load(artUri)
                                            .placeholder(R.drawable.img_header_album).thumbnail(0.3f)
                                            .into(headerBackground);
                                }
                            } else {
                                if (!getActivity().isFinishing()) {
                                    Glide.with(getActivity()).load(artUri)
                                            .placeholder(R.drawable.bgr_favorite).thumbnail(0.3f)
                                            .into(headerBackground);
                                }
                            }
                        } else {
                            if (!getActivity().isFinishing()) {
                                Glide.with(getActivity()).load(artUri)
                                        .placeholder(R.drawable.bgr_most_played).thumbnail(0.3f)
                                        .into(headerBackground);
                            }
                        }
                    } else {
                        if (!getActivity().isFinishing()) {
                            Glide.with(getActivity()).load(artUri)
                                    .placeholder(R.drawable.bgr_recent_playing).thumbnail(0.3f)
                                    .into(headerBackground);
                        }
                    }
                } else {
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(artUri)
                                .placeholder(R.drawable.bgr_recent_added).thumbnail(0.3f)
                                .into(headerBackground);
                    }
                }


                // Row taps for the recent songs case go to FragmentSongClickListener.
                if (songsAdapter != null) {
                    songsAdapter.setListener(new FragmentSongClickListener(this));
                }
                break;
            case 1:
                // The list, adapter and header are not set here; the recently played cursor and
                // this fragment go to SongQueries2, with PlaylistSongsCallback receiving the
                // result.
                SongQueries2.loadSongs(SmartPlaylistCursors.getSmartPlaylistCursor(activity, PlaylistType.RecentlyPlayed),
                        new PlaylistSongsCallback(this));
                break;
            case 2:
                // Same path for the most played cursor, with SecondaryPlaylistSongsCallback as the
                // receiver.
                SongQueries2.loadSongs(SmartPlaylistCursors.getSmartPlaylistCursor(activity, PlaylistType.MostPlayed),
                        new SecondaryPlaylistSongsCallback(this));
                break;
            default:
                // With the flag set, the playlist is reloaded into songs and a new adapter is
                // bound. Otherwise only the count and header are refreshed, and any existing
                // adapter keeps its data.
                if (useSongCache) {
                    songs = PlaylistSongs.getPlaylistSongs(activity, id);

                    if (songs == null) {
                        songs = new ArrayList<>();
                    }

                    titleText.setText(playlist.getName());
                    collapsedTitle.setText(playlist.getName());

                    trackCountText.setText(songs.size() + " " + activity.getResources().getString(R.string.tracks));
                    songsList.setHasFixedSize(true);

                    songsAdapter = new SongDetailAdapter(activity, songs);
                    RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(activity);
                    songsList.setLayoutManager(mLayoutManager2);
                    songsList.setAdapter(songsAdapter);
                    songCount = songs.size();
                    if (songCount != 0) {
                        albumId = songs.get(0).getIdAbum();
                        artUri = AudioUtils.getAlbumArtUri(albumId).toString();
                    } else {
                        artUri = "nosongs";
                    }

                    if (!playlist.getName().equals(activity.getResources().getString(R.string.playlist_recently_added))) {

                        if (!playlist.getName().equals(activity.getResources().getString(R.string.playlist_recently_played))) {

                            if (!playlist.getName().equals(activity.getResources().getString(R.string.playlist_most_played))) {

                                if (!playlist.getName().equals(activity.getResources().getString(R.string.favorites))) {
                                    if (!getActivity().isFinishing()) {
                                        Glide.with(getActivity()).load(artUri)
                                                .placeholder(R.drawable.img_header_album).thumbnail(0.3f)
                                                .into(headerBackground);
                                    }
                                } else {
                                    if (!getActivity().isFinishing()) {
                                        Glide.with(getActivity()).load(artUri)
                                                .placeholder(R.drawable.bgr_favorite).thumbnail(0.3f)
                                                .into(headerBackground);
                                    }

                                }

                            } else {
                                if (!getActivity().isFinishing()) {
                                    Glide.with(getActivity()).load(artUri)
                                            .placeholder(R.drawable.bgr_most_played).thumbnail(0.3f)
                                            .into(headerBackground);
                                }
                            }
                        } else {
                            if (!getActivity().isFinishing()) {
                                Glide.with(getActivity()).load(artUri)
                                        .placeholder(R.drawable.bgr_recent_playing).thumbnail(0.3f)
                                        .into(headerBackground);
                            }
                        }
                    } else {
                        if (!getActivity().isFinishing()) {
                            Glide.with(getActivity()).load(artUri)
                                    .placeholder(R.drawable.bgr_recent_added).thumbnail(0.3f)
                                    .into(headerBackground);
                        }
                    }

                    if (songsAdapter != null) {
                        songsAdapter.setListener(new SongItemClickListener2(this));
                    }
                } else {
                    // rawSongs is local, so songs keeps its previous contents in this branch.
                    List<SongsMusicStruct> rawSongs = PlaylistSongs.getPlaylistSongs(activity, id);
                    songCount = rawSongs.size();
                    if (songCount != 0) {
                        albumId = rawSongs.get(0).getIdAbum();
                        artUri = AudioUtils.getAlbumArtUri(albumId).toString();
                    } else {
                        artUri = "nosongs";
                    }

                    if (!playlist.getName().equals(activity.getResources().getString(R.string.playlist_recently_added))) {

                        if (!playlist.getName().equals(activity.getResources().getString(R.string.playlist_recently_played))) {

                            if (!playlist.getName().equals(activity.getResources().getString(R.string.playlist_most_played))) {

                                if (!playlist.getName().equals(activity.getResources().getString(R.string.favorites))) {
                                    if (!getActivity().isFinishing()) {
                                        Glide.with(getActivity()).load(artUri)
                                                .placeholder(R.drawable.img_header_album).thumbnail(0.3f)
                                                .into(headerBackground);
                                    }
                                } else {
                                    if (!getActivity().isFinishing()) {
                                        Glide.with(getActivity()).load(artUri)
                                                .placeholder(R.drawable.bgr_favorite).thumbnail(0.3f)
                                                .into(headerBackground);
                                    }

                                }

                            } else {
                                if (!getActivity().isFinishing()) {
                                    Glide.with(getActivity()).load(artUri)
                                            .placeholder(R.drawable.bgr_most_played).thumbnail(0.3f)
                                            .into(headerBackground);
                                }
                            }
                        } else {
                            if (!getActivity().isFinishing()) {
                                Glide.with(getActivity()).load(artUri)
                                        .placeholder(R.drawable.bgr_recent_playing).thumbnail(0.3f)
                                        .into(headerBackground);
                            }
                        }
                    } else {
                        if (!getActivity().isFinishing()) {
                            Glide.with(getActivity()).load(artUri)
                                    .placeholder(R.drawable.bgr_recent_added).thumbnail(0.3f)
                                    .into(headerBackground);
                        }
                    }
                    // No adapter is created on this path, so without an earlier one there is
                    // nothing to attach the listener to.
                    if (songsAdapter == null) {
                        break;
                    }
                    songsAdapter.setListener(new SongItemClickListener(this));
                }
                break;

        }
    }

    /**
     * Looks up every view in rootView and wires click and swipe handling. It must run before
     * readArguments, because loadSongs writes into titleText, trackCountText, songsList and
     * headerBackground.
     */
    private void bindViews() {
        tutorialLayout = rootView.findViewById(R.id.rll_frg_detail_item__tutorial);
        tutorialLayout.setVisibility(View.GONE);

        backButton = rootView.findViewById(R.id.img_detail_view__back);
        swipeIcon = rootView.findViewById(R.id.img_detail_view__swipe_icon);
        titleText = rootView.findViewById(R.id.tv_detail_view__name);

        tutorialText = rootView.findViewById(R.id.tv_frg_detail_item__tutorial);
        collapsedTitle = rootView.findViewById((R.id.tv_detail_view__text1));

        trackCountText = rootView.findViewById(R.id.tv_detail_view__text2);
        songsList = rootView.findViewById(R.id.rcv_frg_detail_item__songs);
        shuffleText = rootView.findViewById(R.id.txv_frg_detail_item__shuffle);
        headerBackground = rootView.findViewById(R.id.img_detail_view__background_header);

        backgroundView1 = rootView.findViewById(R.id.img_detail_view__background_view1);
        backgroundView2 = rootView.findViewById(R.id.img_detail_view__background_view2);

        shuffleLayout = rootView.findViewById(R.id.rll_frg_detail_item__shuffle);
        shuffleLayout.setOnClickListener(this);

        backButton.setOnClickListener(this);

        // Giving the header a listener makes it clickable, so taps on it are consumed and do
        // nothing.
        headerBackground.setOnClickListener(new NoOpClickListener(this));

        // Swipes on the list end in onSwipeClose.
        songsList.setCloseListener(this);

        // The tutorial overlay with the animated swipe icon shows only while GalaxyPrefs reports a
        // first open. The flag is stored before showing it, so later opens skip it.
        if (GalaxyPrefs.isFirstOpenDetail(activity)) {
            GalaxyPrefs.setFirstOpenDetailDone(activity);
            tutorialLayout.setVisibility(View.VISIBLE);
            AnimationSet swipe = (AnimationSet) AnimationLoader.loadAnimation(activity, R.anim.anim_swipe_icon);
            swipeIcon.startAnimation(swipe);
            tutorialText.setOnClickListener(new HideTutorialOnClickListener(this, swipe));
        }
    }

    /**
     * Loads the fade-in and fade-out sets that animateBackground starts; they must exist before
     * that method runs.
     */
    private void loadAnimations() {
        fadeInAnimation = (AnimationSet) AnimationLoader.loadAnimation(activity, R.anim.anim_alpha_in);
        fadeOutAnimation = (AnimationSet) AnimationLoader.loadAnimation(activity, R.anim.anim_alpha_out);
    }

    /**
     * Reads the source kind and item from the arguments and starts loading its songs. Album,
     * artist and folder loads go through MediaUtils with callbacks that share the managers array.
     * The playlist case calls loadSongs with positionClick as the list kind. onSongUpdated runs
     * this again to reload the list.
     */
    private void readArguments() {
        tabIndex = (int) getArguments().get("INDEXT_TAB_FRG");
        // Single-element holder shared with the load callbacks
        RecyclerView.LayoutManager[] managers = new RecyclerView.LayoutManager[1];

        switch (tabIndex) {
            case 4:
                album = (AlbumMusicMusicStruct) getArguments().get("ALBUM");
                // Only Resources.NotFoundException is caught. The break in both the try and catch
                // paths keeps the switch from falling into the next case.
                try {
                    MediaUtils.loadSongsByAlbum(getActivity(), album.getIdAlbum(),
                            new AlbumSongsCallback2(this, managers));
                    break;
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    break;
                }
            case 5:
                artist = (ArtistMusicStruct) getArguments().get("ARTIST");
                try {
                    MediaUtils.loadArtistSongs(getActivity(), artist.getStrArtist(),
                            new ArtistAlbumsCallback(this, managers));
                    break;
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    break;
                }
            case 6:
                folder = (FolderMusicStruct) getArguments().get("FOLDER");
                try {
                    MediaUtils.loadFolderSongs(getActivity(), folder.getNameFolder(),
                            new FolderSongsCallback(this, managers));
                    break;
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    break;
                }
            case 7:
                playlist = (Playlist) getArguments().get("PLAYLIST");
                // positionClick picks the branch of loadSongs, and only its default branch uses
                // the playlist id.
                loadSongs((int) getArguments().get("positionClick"), playlist.getId());
                break;
        }

    }

    /**
     * A swipe to the left on the song list closes this screen through the main activity's back
     * handling, if that activity exists.
     */
    @Override
    public void onSwipeClose() {
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().onBackClicked();
        }
    }

    /**
     * Starts playback of the shown source at index by handing a song list to Service_Music. Album,
     * artist and folder sources are reloaded through MediaUtils, while the playlist source uses
     * the in-memory songs. When no service instance exists, the service is started and playback is
     * retried from a runnable 200 ms later.
     */
    public void playSongAt(int index) {


        switch (tabIndex) {
            case 4:
                // PlaySongsCallback uses the service instance directly, so it is only created on
                // this branch, where an instance exists.
                if (Service_Music.getInstance() != null) {
                    try {
                        MediaUtils.loadSongsByAlbum(activity, album.getIdAlbum(),
                                new PlaySongsCallback(this, index));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Failures starting the service are ignored, and playback then does not start.
                    try {
                        activity.startService(new Intent(activity, Service_Music.class));
                        // After the 200 ms delay, AlbumPlayRunnable checks getInstance() again and
                        // does nothing if the service is still absent.
                        new Handler().postDelayed(new AlbumPlayRunnable(this, index), 200);
                    } catch (Exception e) {
                    }
                }
                break;
            case 5:
                try {
                    // ArtistSongsCallback handles a missing service itself once the songs arrive.
                    MediaUtils.loadArtistSongs(getActivity(), artist.getStrArtist(),
                            new ArtistSongsCallback(this, index));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    // ServiceStartRetryCallback receives the folder songs together with the index.
                    MediaUtils.loadFolderSongs(activity, folder.getNameFolder(),
                            new ServiceStartRetryCallback(this, index));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                // For playlists the songs already on screen are sent, so index must be a position
                // in songs.
                if (Service_Music.getInstance() == null) {
                    try {
                        activity.startService(new Intent(activity, Service_Music.class));
                        new Handler().postDelayed(new PlayPositionRunnable(this, index), 200);
                    } catch (Exception e) {
                    }
                } else {
                    Service_Music.getInstance().setPlaylist(songs, index);
                }
                break;
        }

    }

    /**
     * Cross-fades a new bitmap in by alternating two stacked image views. Example: with
     * activeBackground 1, the bitmap goes into backgroundView1, which fades in while
     * backgroundView2 fades out; the flag becomes 2, so the next bitmap goes into backgroundView2.
     * Calls before bindViews or with a null bitmap do nothing.
     */
    public void animateBackground(Bitmap bitmap) {
        if (backgroundView1 != null && backgroundView2 != null && bitmap != null) {
            // Running fades are cleared first, so a quick second call restarts both animations
            // from the beginning.
            backgroundView1.clearAnimation();
            backgroundView2.clearAnimation();
            if (activeBackground == 1) {
                backgroundView1.setImageBitmap(bitmap);
                backgroundView1.startAnimation(fadeInAnimation);
                backgroundView2.startAnimation(fadeOutAnimation);
                activeBackground = 2;
                return;
            }
            backgroundView2.setImageBitmap(bitmap);
            backgroundView2.startAnimation(fadeInAnimation);
            backgroundView1.startAnimation(fadeOutAnimation);
            activeBackground = 1;
        }
    }

    /**
     * Redraws all rows for any event carrying a song with a non-null id; the same check guards the
     * stop, completion and previous-song events.
     */
    @Override
    public void onSongSelected(SongsMusicStruct song) {
        if (songsAdapter != null && song != null && song.getIdSong() != null) {
            songsAdapter.notifyDataSetChanged();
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
        if (songsAdapter != null && song != null && song.getIdSong() != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongCompleted(SongsMusicStruct song) {
        if (songsAdapter != null && song != null && song.getIdSong() != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A song update reruns readArguments, which reloads the current source's songs and header.
     */
    @Override
    public void onSongUpdated(SongsMusicStruct song) {
        readArguments();
    }

    @Override
    public void onPreviousSong(SongsMusicStruct song) {
        if (songsAdapter != null && song != null && song.getIdSong() != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the host activity and registers with MusicListeners; the registration lasts until
     * onDestroy removes it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        MusicListeners.addListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when ClickThrottle allows them; other clicks are dropped.
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.img_detail_view__back:
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().onBackClicked();
                    }
                    return;
                case R.id.rll_frg_detail_item__shuffle:
                    // The shuffle bar starts playback at the first song once the list is non-empty
                    // and the first song's duration exceeds 1000. Otherwise a toast explains why
                    // nothing plays.
                    if (songs == null || songs.size() <= 0) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_song_inlist), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (songs.get(0).getDurationSong() > 1000L) {
                        playSongAt(0);
                        return;
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.not_play), Toast.LENGTH_SHORT).show();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here: the views must exist before readArguments fills them, and the fade
     * animations must be loaded before animateBackground can run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_detail_item, container, false);
        bindViews();
        loadAnimations();
        readArguments();

        // Starts backgroundView2 with the main activity's current background bitmap when one
        // exists.
        if (MainActivity.getInstance() != null && MainActivity.getInstance().getBackgroundBitmap() != null) {
            backgroundView2.setImageBitmap(MainActivity.getInstance().getBackgroundBitmap());
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the MusicListeners registration made in onAttach, so no further playback events
        // reach this fragment.
        MusicListeners.removeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
