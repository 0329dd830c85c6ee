/*
 * Full-screen player view. It copies the state of the Service_Music singleton into its widgets:
 * current song, play or pause, playback position, and the shuffle and repeat flags kept in
 * AppState. Button taps go back to that service. It registers with MusicListeners on attach, so
 * the SongListener callbacks update the text, artwork, favorite level and seek bar, and it
 * unregisters in onDestroy. When no service instance exists, the transport buttons walk songList
 * themselves and call playSongAt, which starts the service and retries after a delay. A
 * PlaylistPlayingView panel slides over the player, and a native ad can take the place of the
 * header image.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.animation.AnimationLoader;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.loader.AlbumArtLoader;
import com.alrozo.musicplayer.mp3player.freemusic.util.AesUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.PlaylistPlayingView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements View.OnClickListener so bindViews can pass this single object to every button, and
 * onClick tells the buttons apart by view id.
 */
public class PlayingFragment extends Fragment implements View.OnClickListener, SongListener {

    /**
     * Android rebuilds fragments through the public no-argument constructor. After such a rebuild
     * the one below is used, and slidingPanel stays null.
     */
    @SuppressLint("ValidFragment")
    public PlayingFragment(SlidingUpPanelLayout slidingPanelLayout) {
        this.slidingPanel = slidingPanelLayout;
    }

    public PlayingFragment() {
    }

    /**
     * Playback position in milliseconds. It is cast to long for formatting and to int for the seek
     * bar.
     */
    double currentPosition = 0;
    private ImageView btnPlaylist, btnFavorite, btnEqualizer, btnSetting, btnVolume;
    private TextView txtSongName, txtArtist, txtCurrentTime, txtDuration;
    private ImageView btnRandom, btnPrevious, btnPlayPause, btnNext, btnRepeat;
    SeekBar seekBar;
    private ArrayList<SongsMusicStruct> songList;
    private SongsMusicStruct currentSong;
    /**
     * Either 0 or 1. It is used directly as the image level of btnFavorite.
     */
    private int favoriteState = 0;

    private RelativeLayout playSongLayout, playlistRoot;
    /**
     * Track length in milliseconds, taken from song metadata or from the media player.
     */
    private double duration = 0;
    /**
     * Handler() binds to the Looper of the thread that builds the fragment, so progressUpdater
     * runs on that thread.
     */
    Handler handler = new Handler();
    boolean isSeeking = false;
    private String adId = "";
    /**
     * When true, updateSongInfo shows the default header image instead of the ad when there is no
     * current song.
     */
    boolean adHidden = false;
    private View rootView;
    private SlidingUpPanelLayout slidingPanel;
    ObjectAnimator rotateAnimator;
    private AnimationSet slideOutRight, slideInLeft;
    AnimationSet slideInRight, slideOutLeft;
    RelativeLayout playlistContainer;
    PlaylistPlayingView playlistView;
    Context context;
    ImageView headerImage;
    LinearLayout adContainer;
    View adView;
    NativeAd nativeAd;
    ImageView btnBackPlaylist;
    String currentTitle;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    long updateTime;
    /**
     * Posted on handler with a one-second delay by syncProgress and onSongResumed. onDestroy
     * removes pending runs.
     */
    Runnable progressUpdater = new ProgressTicker(this);

    /**
     * Anchors the popup to the given view and inflates menu_alarm into it. SleepTimerMenuListener,
     * which gets this fragment, handles the choices.
     */
    private void showPopupMenu(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_alarm, popup.getMenu());
        popup.setOnMenuItemClickListener(new SleepTimerMenuListener(this));
        popup.show();
    }

    // true hides the ad and shows the header image; false loads the ad or shows the loaded one
    void refreshAdView(boolean hideAd) {
        // Empties and collapses the ad area so the header image gets the space.
        if (hideAd) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            headerImage.setVisibility(View.VISIBLE);
        } else {
            if (adView == null) {
                // A load starts only when no NativeAd exists yet. Repeated calls while a request
                // is pending therefore do not build a second one. NativeAdLoadListener gets this
                // fragment to report back.
                if (nativeAd == null) {
                    nativeAd = new NativeAd(context, adId);
                    nativeAd.setAdListener(new NativeAdLoadListener(this));
                    nativeAd.loadAd();
                }
            } else {
                // An ad view that already exists is shown only once its NativeAd reports that it
                // has loaded.
                if (nativeAd.isAdLoaded()) {
                    // A View can have only one parent, and addView throws IllegalStateException
                    // otherwise. The view is detached from any earlier container before it is
                    // added here.
                    if (adView != null && adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    if (adView != null && adView.getParent() == null) {
                        adContainer.removeAllViews();
                        adContainer.setVisibility(View.VISIBLE);
                        headerImage.setVisibility(View.GONE);
                        adContainer.addView(adView);
                    }
                }
            }
        }
    }

    /**
     * Loads the four slide animations once per fragment instance. They are shared by every open
     * and close of the playlist panel. Only slideOutLeft gets a listener, the one played when the
     * panel closes.
     */
    private void initAnimations() {
        slideInLeft = (AnimationSet) AnimationLoader.load(getActivity(), R.anim.in_from_left);
        slideOutRight = (AnimationSet) AnimationLoader.load(getActivity(), R.anim.out_to_right_style1);
        slideInRight = (AnimationSet) AnimationLoader.load(getActivity(),
                R.anim.in_from_right_style1);
        slideOutLeft = (AnimationSet) AnimationLoader.load(getActivity(),
                R.anim.out_to_left);
        slideOutLeft.setAnimationListener(new SlideAnimationListener(this));
        // adId is set here in onCreate; refreshAdView reads it when it builds the NativeAd.
        adId = AesUtils.decryptAes("",
                "");
    }

    final void updateCurrentTime() {
        // Seconds within the minute are total seconds minus whole minutes times 60. For 125000 ms
        // that is 125 - 120 = 5, shown as "2:05"; for 70500 ms it is 70 - 60 = 10, shown as
        // "1:10". Minutes are not split into hours, so 3725000 ms shows "62:05".
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) - (int) TimeUnit.MINUTES
                .toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPosition));
        if (seconds < 10) {
            txtCurrentTime.setText(String.format("%d:0%d", TimeUnit.MILLISECONDS.toMinutes((long) currentPosition), seconds));
        } else {
            txtCurrentTime.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) currentPosition), seconds));
        }

    }

    private BroadcastReceiver receiver;

    /**
     * Called from onCreateView. It listens on the host activity for the action "CHECK" and hands
     * this fragment to PlaybackReceiver.
     */
    private void registerPlaybackReceiver() {
        // A view made again registers again: the receiver of the earlier view goes first.
        if (receiver != null) getActivity().unregisterReceiver(receiver);
        receiver = new PlaybackReceiver(this);
        // The flag exists from SDK 33; from SDK 34 a receiver of the app's own broadcasts must carry it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, new IntentFilter("CHECK"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, new IntentFilter("CHECK"));
        }
    }

    /**
     * Rebuilds the whole screen from the service after the view is created. It does nothing when
     * no service instance exists. isFavorite returns 0 for a null song, so the favorite icon is
     * set before the null check below.
     */
    private void updateSongInfo() {
        if (Service_Music.getInstance() != null) {
            currentSong = Service_Music.getInstance().getCurrentSong();
            favoriteState = isFavorite(currentSong);
            btnFavorite.setImageLevel(favoriteState);
            if (currentSong != null) {
                txtSongName.setText(currentSong.getNameSong());
                txtArtist.setText(currentSong.getNameArtist());
                // Image loads are skipped while the activity is finishing, because Glide will not
                // start a load for a destroyed activity.
                if (!getActivity().isFinishing()) {
                    Glide.with(getActivity()).load(currentSong.getUriAvataAlbum())
                            .listener(new ArtworkLoadListener(this))
                            .placeholder(R.drawable.img_header_album).thumbnail(0.3f).into(headerImage);
                }
            } else {
                // With no song, the text is cleared. The header shows the default item image when
                // ads are hidden, the ad if one has been built, or the default image otherwise.
                txtSongName.setText("");
                txtArtist.setText("");
                if (adHidden) {
                    adContainer.setVisibility(View.GONE);
                    headerImage.setVisibility(View.VISIBLE);
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(Integer.valueOf(R.drawable.img_item_song)).thumbnail(0.3f).into(headerImage);
                    }
                } else {
                    if (adView != null && adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    if (adView != null && adView.getParent() == null) {
                        adContainer.removeAllViews();
                        adContainer.setVisibility(View.VISIBLE);
                        headerImage.setVisibility(View.GONE);
                        adContainer.addView(adView);
                    } else {
                        adContainer.setVisibility(View.GONE);
                        headerImage.setVisibility(View.VISIBLE);
                        if (!getActivity().isFinishing()) {
                            Glide.with(getActivity()).load(Integer.valueOf(R.drawable.img_item_song)).thumbnail(0.3f).into(headerImage);
                        }
                    }
                }
            }
            // Only the playing case sets the icon here; a paused service leaves the button at its
            // current level.
            if (Service_Music.getInstance().isPlaying()) {
                btnPlayPause.setImageLevel(1);
            }
            // When playback is flagged active, the real position is read from the media player and
            // the ticker starts. Otherwise the bar resets to zero using the song's stored
            // duration.
            if (AppState.playbackActive) {
                syncProgress();
            } else {
                initProgress();
            }
            if (AppState.shuffleEnabled) {
                btnRandom.setImageLevel(1);
            } else {
                btnRandom.setImageLevel(0);
            }
            // repeatOne takes precedence and clears repeatAll, so after this call the two flags
            // are never both true. Icon levels are: repeat one 2, repeat all 1, neither 0. These
            // match the cycle in onClick.
            if (AppState.repeatOne) {
                btnRepeat.setImageLevel(2);
                AppState.repeatAll = false;
            } else {
                if (AppState.repeatAll) {
                    btnRepeat.setImageLevel(1);
                    AppState.repeatOne = false;
                } else {
                    AppState.repeatAll = false;
                    AppState.repeatOne = false;
                    btnRepeat.setImageLevel(0);
                }
            }
        }
    }

    /**
     * Needs rootView from onCreateView and context from onCreate; the seek bar padding below reads
     * resources through context.
     */
    private void bindViews() {
        playlistRoot = rootView.findViewById(R.id.rll_frm_playing__root_playlist);
        playlistContainer = rootView.findViewById(R.id.lnl_frm_playing__root_playlist);
        btnFavorite = rootView.findViewById(R.id.img_frm_playing__add_favorite);
        btnEqualizer = rootView.findViewById(R.id.img_frm_playing__equalizer);
        btnVolume = rootView.findViewById(R.id.img_frm_playing__change_volume);
        btnPlaylist = rootView.findViewById(R.id.img_frm_playing__playlist);
        btnRandom = rootView.findViewById(R.id.iv_play_song__random);
        btnRepeat = rootView.findViewById(R.id.iv_play_song__repeat);
        btnPlayPause = rootView.findViewById(R.id.iv_play_song__play_pause);
        btnPrevious = rootView.findViewById(R.id.iv_play_song__previous);
        btnNext = rootView.findViewById(R.id.iv_play_song__next);
        headerImage = rootView.findViewById(R.id.iv_play_song__header);
        adContainer = rootView.findViewById(R.id.banner_container);
        btnBackPlaylist = rootView.findViewById(R.id.img_frm_playing__img_back_playlist);
        // The back arrow stays hidden until the playlist panel is opened.
        btnBackPlaylist.setVisibility(View.GONE);
        playSongLayout = rootView.findViewById(R.id.main__play_song);
        btnSetting = rootView.findViewById(R.id.img_frm_playing__img_setting);
        btnSetting.setOnClickListener(this);
        btnRepeat.setOnClickListener(this);
        btnBackPlaylist.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPlayPause.setOnClickListener(this);
        btnRandom.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        playSongLayout.setOnClickListener(this);
        btnVolume.setOnClickListener(this);
        btnPlaylist.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        btnEqualizer.setOnClickListener(this);
        btnFavorite.setImageLevel(favoriteState);

        txtArtist = rootView.findViewById(R.id.tv_play_song__artist);
        txtSongName = rootView.findViewById(R.id.tv_play_song__name);
        txtSongName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while its TextView is selected.
        txtSongName.setSelected(true);

        txtCurrentTime = rootView.findViewById(R.id.tv_play_song__1);
        txtDuration = rootView.findViewById(R.id.tv_play_song__2);
        seekBar = rootView.findViewById(R.id.iv_play_song__seekbar);
        // Adds 5sdp of horizontal padding on both sides of the seek bar, with no vertical padding.
        seekBar.setPadding((int) context.getResources().getDimension(R.dimen._5sdp), 0, (int) context.getResources().getDimension(R.dimen._5sdp), 0);

        seekBar.setOnClickListener(new SeekClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this));

        // The panel is obtained inside playlistRoot. PlayerPanelCallback links its events back to
        // this fragment.
        playlistView = PlaylistPlayingView.obtain(context, playlistRoot);
        playlistView.setCallback(new PlayerPanelCallback(this));
    }

    private void updateDurationText() {
        // Same split as updateCurrentTime, applied to the track length: 245000 ms gives 245 - 240
        // = 5, shown as "4:05".
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds((long) duration) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) duration));
        if (seconds < 10) {
            txtDuration.setText(String.format("%d:0%d", TimeUnit.MILLISECONDS.toMinutes((long) duration), seconds));
        } else {
            txtDuration.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) duration), seconds));
        }
    }


    /**
     * Does the same as the back-arrow tap. clearAnimation cancels any slide still running so each
     * view starts its new animation from the beginning. The panel leaves to the left while the
     * player returns from the right.
     */
    public void hidePlaylist() {
        btnBackPlaylist.setVisibility(View.GONE);
        playlistView.clearAnimation();
        playlistContainer.clearAnimation();
        playlistView.startAnimation(slideOutLeft);
        playlistContainer.startAnimation(slideInRight);
    }


    /**
     * Host callback. It opens the equalizer and refreshes the track list, and the artwork loads in
     * the song callbacks run only while it is set.
     */
    PlaybackViewCallback listener;

    public void setListener(PlaybackViewCallback playerViewListener) {
        listener = playerViewListener;
    }

    @Override
    public void onSongSelected(SongsMusicStruct song) {
        if (Service_Music.getInstance() != null) {
            if (Service_Music.getInstance().getPlaylist() != null) {
                songList = Service_Music.getInstance().getPlaylist();
            }
        }
        currentSong = song;
        if (playlistView != null) {
            playlistView.onSongSelected(currentSong);
        }
        btnPlayPause.setImageLevel(1);
        txtSongName.setText(currentSong.getNameSong());
        txtArtist.setText(currentSong.getNameArtist());
        if (!getActivity().isFinishing()) {
            Glide.with(getActivity()).load(currentSong.getUriAvataAlbum())
                    .placeholder(R.drawable.img_header_album)
                    .listener(new ImageLoadListener(this))
                    .thumbnail(0.3f).into(headerImage);
        }
        syncProgress();
        updateCurrentTime();
        btnPlayPause.setImageLevel(1);

        favoriteState = isFavorite(currentSong);
        btnFavorite.setImageLevel(favoriteState);

        if (listener != null) {
            if (listener != null) {
                // Album art at 300 by 300 is fetched only when a host listener exists, the list
                // has songs and the fragment is attached. Exceptions from starting the task are
                // printed and skipped.
                if (songList.size() > 0 && isAdded()) {
                    try {
                        new AlbumArtLoader(context, currentSong.getIdAbum(), 300, 300
                                , new PlayerArtworkCallback(this)).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * With a running service, the list and index are handed over directly. Otherwise the service
     * is started and PlaySongsTask retries the same tracks and position 200 ms later on a new
     * handler bound to the calling thread.
     */
    public void playSongAt(ArrayList<SongsMusicStruct> tracks, int position) {
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(tracks, position);
        } else {
            try {
                Intent intent = new Intent(context, Service_Music.class);
                context.startService(intent);
                new Handler().postDelayed(new PlaySongsTask(this, tracks, position), 200);
            } catch (Exception e) {
            }
        }
    }


    /**
     * The ad container is always emptied and collapsed. The header then reloads the current song's
     * artwork, and AlbumArtListener receives the new flag.
     */
    public void setAdHidden(boolean adHidden) {
        this.adHidden = adHidden;
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
        if (context != null && currentSong != null && headerImage != null && adContainer != null) {
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity()).load(currentSong.getUriAvataAlbum())
                        .placeholder(R.drawable.img_header_album)
                        .listener(new AlbumArtListener(this, adHidden))
                        .thumbnail(0.3f).into(headerImage);
            }
        }
    }

    /**
     * Resets the bar from the song's stored duration, or from 0 with no song. The maximum is set
     * before the progress so the bar does not clamp against an old maximum. Both labels then read
     * "0:00" and the song length.
     */
    public void initProgress() {

        if (currentSong != null) {
            duration = currentSong.getDurationSong();
        } else {
            duration = 0;
        }
        currentPosition = 0;
        seekBar.setMax((int) duration);
        updateCurrentTime();
        seekBar.setProgress(0);
        updateDurationText();
    }

    @Override
    public void onSongResumed(SongsMusicStruct song) {
        if (playlistView != null) {
            playlistView.onSongResumed(song);
        }
        btnPlayPause.setImageLevel(1);
        currentSong = song;
        favoriteState = isFavorite(currentSong);
        btnFavorite.setImageLevel(favoriteState);
        handler.postDelayed(progressUpdater, 1000);
    }

    /**
     * Reads the length and position straight from the service's mediaPlayer field. setMax comes
     * before setProgress because a SeekBar clamps progress to its current maximum.
     */
    public void syncProgress() {
        if (Service_Music.getInstance() != null) {
            duration = Service_Music.getInstance().mediaPlayer.getDuration();
            currentPosition = Service_Music.getInstance().mediaPlayer.getCurrentPosition();
            seekBar.setMax((int) duration);
            updateCurrentTime();
            seekBar.setProgress((int) currentPosition);
            handler.postDelayed(progressUpdater, 1000);
            updateDurationText();
        }
    }

    @Override
    public void onSongPaused(SongsMusicStruct song) {
        if (playlistView != null) {
            playlistView.onSongPaused(song);
        }
        btnPlayPause.setImageLevel(0);
    }

    @Override
    public void onSongStopped(SongsMusicStruct song) {
        if (playlistView != null) {
            playlistView.onSongStopped(song);
        }
        btnPlayPause.setImageLevel(0);
    }

    @Override
    public void onSongUpdated(SongsMusicStruct song) {
    }

    @Override
    public void onSongCompleted(SongsMusicStruct song) {
        if (playlistView != null) {
            playlistView.onSongCompleted(song);
        }
        currentSong = song;
        favoriteState = isFavorite(currentSong);
        btnFavorite.setImageLevel(favoriteState);

        if (listener != null) {
            if (songList.size() > 0 && isAdded()) {
                try {
                    new AlbumArtLoader(context, currentSong.getIdAbum(), 300, 300
                            , new PlayerAltArtworkCallback(this)).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPreviousSong(SongsMusicStruct song) {
        if (playlistView != null) {
            playlistView.onPreviousSong(song);
        }
        currentSong = song;
        if (listener != null) {
            if (songList.size() > 0 && isAdded()) {
                try {
                    new AlbumArtLoader(context, currentSong.getIdAbum(), 300, 300
                            , new PlayerFallbackArtworkCallback(this)).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        favoriteState = isFavorite(currentSong);
        btnFavorite.setImageLevel(favoriteState);
    }

    /**
     * Scans MainActivity's playlist songs in order and compares ids with equals, skipping null
     * entries. It returns 1 at the first match and 0 when there is no match, no song, no activity
     * or no list. For the list [A, null, B] and a song with B's id, the null entry is skipped and
     * the result is 1. The int result goes straight into setImageLevel.
     */
    public int isFavorite(SongsMusicStruct song) {
        if (song == null) return 0;
        if (MainActivity.getInstance() != null && MainActivity.getInstance().getPlaylistSongs() != null) {
            for (int i = 0; i < MainActivity.getInstance().getPlaylistSongs().size(); i++) {
                if (MainActivity.getInstance().getPlaylistSongs().get(i) != null) {
                    if (song.getIdSong().equals(MainActivity.getInstance().getPlaylistSongs().get(i).getIdSong())) {
                        return 1;
                    }
                }

            }
        }
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MusicListeners.addListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap goes through ClickThrottle, and taps it refuses are ignored.
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.img_frm_playing__img_setting:
                    showPopupMenu(btnSetting);
                    break;

                case R.id.img_frm_playing__img_back_playlist:
                    btnBackPlaylist.setVisibility(View.GONE);
                    playlistView.clearAnimation();
                    playlistContainer.clearAnimation();
                    playlistView.startAnimation(slideOutLeft);
                    playlistContainer.startAnimation(slideInRight);
                    break;

                case R.id.img_frm_playing__change_volume:
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // ADJUST_SAME with FLAG_SHOW_UI shows the system volume panel for the music
                    // stream without changing the level.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                    break;
                case R.id.img_frm_playing__equalizer:
                    if (listener != null) {
                        listener.openEqualizer();
                    }
                    break;

                case R.id.img_frm_playing__playlist:
                    // With a service playlist, the panel lists those songs and gets
                    // PlayerPanelListener for touch changes. Otherwise it shows an empty list
                    // without that listener.
                    if (playlistView != null && Service_Music.getInstance() != null && Service_Music.getInstance().getPlaylist() != null) {
                        playlistView.show(Service_Music.getInstance().getPlaylist(), "123", playlistRoot);
                        playlistView.setChangeTouch(new PlayerPanelListener(this));
                    } else {
                        playlistView.show(new ArrayList<SongsMusicStruct>(), "123", playlistRoot);
                    }
                    btnBackPlaylist.setVisibility(View.VISIBLE);
                    playlistView.setVisibility(View.VISIBLE);
                    playlistView.clearAnimation();
                    playlistContainer.clearAnimation();
                    // This is the reverse of hidePlaylist: the panel enters from the left while
                    // the player slides out to the right.
                    playlistView.startAnimation(slideInLeft);
                    playlistContainer.startAnimation(slideOutRight);

                    break;

                case R.id.iv_play_song__random:
                    // Toggles the shared shuffle flag and shows the new state as icon level 1 (on)
                    // or 0 (off).
                    if (AppState.shuffleEnabled) {
                        btnRandom.setImageLevel(0);
                        AppState.shuffleEnabled = false;
                    } else {
                        btnRandom.setImageLevel(1);
                        AppState.shuffleEnabled = true;
                    }

                    break;

                case R.id.iv_play_song__previous:
                    if (Service_Music.getInstance() != null) {
                        Service_Music.getInstance().playPrevious();
                    } else {
                        // With no service, the current song's index is found in songList and the
                        // previous index is played, wrapping from the first song to the last: in a
                        // list of 5, index 0 plays index 4. If the song is not in the list,
                        // nothing plays. With no song or an empty list, the host is asked to
                        // refresh the tracks.
                        if (currentSong != null && songList != null && songList.size() > 0) {
                            for (int i = 0; i < songList.size(); i++) {
                                if (currentSong.getIdSong().equals(songList.get(i).getIdSong())) {
                                    if (i > 0) {
                                        playSongAt(songList, i - 1);
                                    } else {
                                        playSongAt(songList, songList.size() - 1);
                                    }
                                    break;
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.refreshTracks();
                            }
                        }
                    }

                    break;

                case R.id.iv_play_song__play_pause:
                    if (Service_Music.getInstance() != null) {
                        // Taps are ignored until the service reports that it is prepared.
                        if (!Service_Music.getInstance().isPrepared()) {
                            return;
                        }
                        Service_Music.getInstance().playCurrentSong();
                    } else {
                        // With no service, the current song is restarted at its own index in
                        // songList.
                        if (currentSong != null && songList != null && songList.size() > 0) {
                            for (int i = 0; i < songList.size(); i++) {
                                if (currentSong.getIdSong().equals(songList.get(i).getIdSong())) {
                                    playSongAt(songList, i);
                                    break;
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.refreshTracks();
                            }
                        }
                    }

                    break;

                case R.id.iv_play_song__next:
                    if (Service_Music.getInstance() != null) {
                        Service_Music.getInstance().playNext();
                    } else {
                        // Moves forward with wraparound: in a list of 5, index 4 plays index 0 and
                        // index 1 plays index 2.
                        if (currentSong != null && songList != null && songList.size() > 0) {
                            for (int i = 0; i < songList.size(); i++) {
                                if (currentSong.getIdSong().equals(songList.get(i).getIdSong())) {
                                    if (i < songList.size() - 1) {
                                        playSongAt(songList, i + 1);
                                    } else {
                                        playSongAt(songList, 0);
                                    }
                                    break;
                                }

                            }
                        } else {
                            if (listener != null) {
                                listener.refreshTracks();
                            }
                        }
                    }

                    break;

                // cycles repeat: off -> level 1 -> level 2 -> off
                case R.id.iv_play_song__repeat:
                    if (AppState.repeatAll) {
                        btnRepeat.setImageLevel(2);
                        AppState.repeatAll = false;
                        AppState.repeatOne = true;
                    } else {
                        if (AppState.repeatOne) {
                            btnRepeat.setImageLevel(0);
                            AppState.repeatOne = false;
                            AppState.repeatAll = false;
                        } else {
                            if (!AppState.repeatOne && !AppState.repeatAll) {
                                AppState.repeatAll = true;
                                btnRepeat.setImageLevel(1);
                            }
                        }
                    }
                    break;
                case R.id.img_frm_playing__add_favorite:
                    // The local state and icon flip on every tap, even when MainActivity has no
                    // instance to pass the song to.
                    if (favoriteState == 0) {
                        if (MainActivity.getInstance() != null) {
                            MainActivity.getInstance().addToFavorites(currentSong);
                        }
                        favoriteState = 1;
                    } else {
                        if (MainActivity.getInstance() != null) {
                            MainActivity.getInstance().addSongToPlaylist(currentSong);
                        }
                        favoriteState = 0;
                    }
                    btnFavorite.setImageLevel(favoriteState);
                    break;
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        songList = new ArrayList<>();
        initAnimations();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_playing, container, false);
        bindViews();
        updateSongInfo();
        rotateAnimator = ObjectAnimator.ofFloat(headerImage, "rotation", 0, 360);
        rotateAnimator.setDuration(30000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        registerPlaybackReceiver();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.removeCallbacks(progressUpdater);
        MusicListeners.removeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
