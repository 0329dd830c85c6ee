/*
 * Runs music playback as a media browser service. One MediaPlayer plays songs from a copied
 * playlist, a media session takes media button and transport commands, and a foreground
 * notification shows the current song. setPlaylist, playNext and playPrevious pick an index.
 * playCurrentSong then either pauses a playing song or, through resumePlayback, loads, prepares
 * and starts the indexed one, updates the session state and starts art loads whose callbacks
 * receive the bitmaps. The int playState decides what these methods do, so a caller wanting a new
 * song first stops and resets the player to state 4. A static instance gives other code access
 * between onCreate and onDestroy, and MusicListeners' song listeners hear of plays, pauses,
 * resumes and stops.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.app.NotificationCompat.MediaStyle;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.AlbumArtLoader;
import com.alrozo.musicplayer.mp3player.freemusic.loader.DefaultArtLoader;
import com.alrozo.musicplayer.mp3player.freemusic.models.EqualizerModel;
import com.alrozo.musicplayer.mp3player.freemusic.models.EqualizerSelect;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.provider.MostPlayedStore;
import com.alrozo.musicplayer.mp3player.freemusic.provider.PlayHistoryStore;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;
import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.GalaxyPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Service_Music extends MediaBrowserServiceCompat implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {
    /**
     * In resumePlayback, states 1 and 4 set a new data source, state 3 restarts the paused song,
     * and in state 2 only AppState.playbackActive changes.
     */
    int playState = 1;

    /**
     * The service's own copy, made in setPlaylist; null until that method first receives a
     * non-empty list.
     */
    ArrayList<SongsMusicStruct> playlist;

    /**
     * Index into playlist of the song loaded or about to load; playNext, playPrevious and
     * setPlaylist change it, and the next playCurrentSong loads it.
     */
    int playlistIndex;

    public MediaPlayer mediaPlayer;
    MediaPlayer idlePlayer;

    MediaSessionCompat mediaSession;

    private SongsMusicStruct currentSong;

    long lastMediaButtonTime = 0;

    /**
     * Art for the session metadata; while it is null, updateMetadata starts a default art load
     * instead.
     */
    Bitmap albumArt = null;

    boolean volumeDucked = false;
    boolean pausedForFocusLoss = false;

    private NotificationManager notificationManager;
    private AudioFocusListener audioFocusListener;
    private Equalizer equalizer;
    private Virtualizer virtualizer;
    private BassBoost bassBoost;

    private EqualizerModel equalizerModel;

    /**
     * Registered in onCreate and unregistered in onDestroy; unregistering a receiver that was
     * never registered throws.
     */
    private BroadcastReceiver noisyReceiver = new PauseOnNoisyReceiver(this);

    private MediaSessionCompat.Callback sessionCallback = new MediaSessionCallbackImpl(this);

    /**
     * The value sent in the CHECK broadcast. playCurrentSong sets it and a failed prepare clears
     * it, apart from the isPlaying() check, which reads playState.
     */
    private boolean isPlaying;

    // --------------------------------------------------------------------------------

    private static Service_Music instance = null;

    // --------------------------------------------------------------------------------
    private MostPlayedStore musicStore;
    private PlayHistoryStore playHistory;

    /**
     * Makes rememberSong restore the saved position only for the first song this service instance
     * loads.
     */
    private boolean lastSongRestored = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before setup, so getInstance returns this service from now until onDestroy
        // clears it.
        instance = this;
        // The player comes first because setupPlayerListeners and initAudioEffects use it and its
        // audio session id.
        initMediaPlayer();
        setupMediaSession();
        registerNoisyReceiver();
        setupPlayerListeners();
        initAudioFocus();
        // Effects follow the saved equalizer preference; when the device lacks equalizer support
        // they stay null.
        initAudioEffects(AppPreferences.isEqualizerEnabled(this));
        musicStore = MostPlayedStore.getInstance(this);
        playHistory = PlayHistoryStore.getInstance(this);
    }

    @Override
    public void onDestroy() {
        // Cleared first, so getInstance callers stop reaching a service that is being torn down.
        instance = null;
        super.onDestroy();
        // Only a started or paused player has a position worth keeping; it is stored so
        // rememberSong can seek back to it on a later start.
        if (playState == 2 || playState == 3) {
            GalaxyPrefs.setPosition(this, mediaPlayer.getCurrentPosition());
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (audioManager != null) {
            audioManager.abandonAudioFocus(this.audioFocusListener);
        }

        unregisterReceiver(this.noisyReceiver);

        // Effects are released before the player whose audio session they were created on.
        this.releaseAudioEffects();

        this.mediaPlayer.release();

        this.mediaSession.release();

        NotificationManagerCompat.from(this).cancel(1);

    }

    /**
     * Null before onCreate and after onDestroy, so callers need to check the result.
     */
    public static Service_Music getInstance() {
        return instance;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Nullable
    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Only this app's own package gets a browse root; returning null refuses a connection from
        // any other client.
        if (TextUtils.equals(clientPackageName, getPackageName())) {
            return new MediaBrowserServiceCompat.BrowserRoot(getString(R.string.app_name), null);
        }

        return null;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // No browsable items are offered; every request is answered with null instead of a list.
        result.sendResult(null);
    }

    /**
     * Called when media is ready to play.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // MediaButtonReceiver starts this service with media button intents; handleIntent passes
        // their key events to the session, which calls sessionCallback.
        MediaButtonReceiver.handleIntent(this.mediaSession, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Steps back one song and starts it; at index 0 nothing happens. Stopping first brings
     * playState to 4, so playCurrentSong loads the new index instead of pausing. For example, at
     * index 3 while playing, the song stops, the index becomes 2, song 2 is loaded, and then each
     * listener gets onPreviousSong with song 2.
     */
    public void playPrevious() {
        if (playlistIndex > 0) {
            if (this.playState == 2 || this.playState == 3) { // if still busy or paused
                this.mediaPlayer.stop();
                this.mediaPlayer.reset();
                playState = 4;
            }

            playlistIndex--;

            playCurrentSong();

            for (SongListener listener : MusicListeners.getListeners()) {
                listener.onPreviousSong(playlist.get(playlistIndex));
            }
        }
    }

    /**
     * Posts the notification for a playing song as the foreground notification. Its actions are
     * Previous (left out on some devices), Pause, Next and Close, and each one sends a media
     * button to the session.
     */
    void showPlayingNotification(Bitmap bitmap) {
        NotificationCompat.Builder builder = NotificationBuilder.buildNotification(this, playlist.get(playlistIndex), bitmap);

        if (builder == null) {
            return;
        }

        if (notificationManager == null) {
            this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        String manufacture = Build.MANUFACTURER.toLowerCase(Locale.getDefault());
        // On devices whose manufacturer name contains the tested string, MediaStyle and the
        // Previous action are left out, so the actions become Pause, Next and Close at indices 0
        // to 2.
        if (!manufacture.contains("huawei")) {
            MediaStyle style = new MediaStyle();
            // indices of the actions shown while the notification is collapsed
            style.setShowActionsInCompactView(0, 1, 2, 3);

            // With Previous added first, indices 0 to 3 are Previous, Pause, Next and Close, so
            // all four show when collapsed; the session token ties the notification to this
            // session.
            style.setMediaSession(this.mediaSession.getSessionToken());
            builder.setStyle(style);

            builder.addAction(new NotificationCompat.Action(R.drawable.icon_back_song_1, "Previous",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)));
        }
        builder.addAction(new NotificationCompat.Action(R.drawable.icon_pause_button, "Pause",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)));

        builder.addAction(new NotificationCompat.Action(R.drawable.icon_next_song_1, "Next",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)));

        builder.addAction(new NotificationCompat.Action(R.drawable.icon_delete, "Close",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP)));

        builder.setSmallIcon(R.drawable.mini_icon_noti);
        builder.setAutoCancel(false);
        builder.setOngoing(true); // can't be swipe out

        // On Android O and later, a high-importance channel under legacyChannelId is created when
        // no channel with channelId exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(legacyChannelId, legacyChannelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        try {
            // Both notification methods use the same id, so each call replaces the shown
            // notification and keeps the service in the foreground. A failure to start foreground
            // is printed and ignored.
            startForeground(100010111, builder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // paused state of notification
    void showPausedNotification(Bitmap bitmap) {
        // Same layout as the playing notification, with Play in place of Pause. It also calls
        // startForeground, so the service stays in the foreground while paused.
        NotificationCompat.Builder builder = NotificationBuilder.buildNotification(this, playlist.get(playlistIndex), bitmap);

        if (builder == null) {
            return;
        }

        String manufacture = Build.MANUFACTURER.toLowerCase(Locale.getDefault());
        if (!manufacture.contains("huawei")) {
            MediaStyle style = new MediaStyle();
            // indices of the actions shown while the notification is collapsed
            style.setShowActionsInCompactView(3, 1, 2);

            // Compact indices 3, 1 and 2 pick Close, Play and Next from Previous, Play, Next and
            // Close, so Previous is hidden when collapsed.
            style.setMediaSession(this.mediaSession.getSessionToken());
            builder.setStyle(style);

            builder.addAction(new NotificationCompat.Action(R.drawable.icon_back_song_1, "Previous",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)));
        }
        builder.addAction(new NotificationCompat.Action(R.drawable.icon_play_button, "Play",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)));
        builder.addAction(new NotificationCompat.Action(R.drawable.icon_next_song_1, "Next",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)));

        builder.addAction(new NotificationCompat.Action(R.drawable.icon_delete, "Close",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP)));

        builder.setSmallIcon(R.drawable.mini_icon_noti);
        builder.setAutoCancel(false);
        builder.setOngoing(true); // can't be swipe out

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(legacyChannelId, legacyChannelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        try {
            startForeground(100010111, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------------------------------------
    final void updatePlaybackState(int state) {
        // While playing, controllers are offered play/pause and pause; in any other state they are
        // offered play/pause and play.
        PlaybackStateCompat.Builder playbackState = new PlaybackStateCompat.Builder();

        long actions;
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            actions = PlaybackStateCompat.ACTION_PLAY_PAUSE |
                    PlaybackStateCompat.ACTION_PAUSE;
        } else {
            actions = PlaybackStateCompat.ACTION_PLAY_PAUSE |
                    PlaybackStateCompat.ACTION_PLAY;
        }

        playbackState.setActions(actions);
        // The position is reported as unknown with speed 0; no seek position is tracked here.
        playbackState.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0);
        this.mediaSession.setPlaybackState(playbackState.build());
    }

    // ---------------------------------------------------------------------------------------------
    private void initAudioFocus() {
        // Creates the focus listener that requestFocus and onDestroy also use, and asks once for
        // lasting music focus at creation; neither switch case acts on the result.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result;
        this.audioFocusListener = new AudioFocusListener(this);

        if (audioManager != null) {
            result = audioManager.requestAudioFocus(this.audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        } else {
            result = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }

        switch (result) {
            case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                // Audio focus request denied
                break;
            case AudioManager.AUDIOFOCUS_REQUEST_GRANTED:
                // Audio focus request granted
                break;
        }
    }

    // ---------------------------------------------------------------------------------------------
    private void releaseAudioEffects() {
        // Each effect is nulled after release, so the null checks in the effect setters treat it
        // as absent rather than touching a released effect.
        if (this.equalizer != null) {
            this.equalizer.release();
            this.equalizer = null;
        }

        if (this.virtualizer != null) {
            this.virtualizer.release();
            this.virtualizer = null;
        }

        if (this.bassBoost != null) {
            this.bassBoost.release();
            this.bassBoost = null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    private void setupPlayerListeners() {
        // Prepared and completion events go to MusicPreparedListener and SongCompletionListener,
        // which replace any listener set on the player before.
        this.mediaPlayer.setOnPreparedListener(new MusicPreparedListener(this));
        this.mediaPlayer.setOnCompletionListener(new SongCompletionListener(this));
    }

    // ---------------------------------------------------------------------------------------------
    private void registerNoisyReceiver() {
        // ACTION_AUDIO_BECOMING_NOISY is sent when output is about to move to the speaker, for
        // example when headphones are unplugged.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(this.noisyReceiver, intentFilter);
    }

    // ---------------------------------------------------------------------------------------------
    final void initMediaPlayer() {
        this.mediaPlayer = new MediaPlayer();
        // A partial wake lock keeps the CPU running during playback with the screen off; it needs
        // the WAKE_LOCK permission.
        this.mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setVolume(1.0f, 1.0f); //set player
    }

    // ---------------------------------------------------------------------------------------------
    // Update the current song's artwork for the notification
    final void loadArtForPlayingNotification() {

        // Starts a 150x150 art load. It uses the album art by album id when the song has a
        // non-empty one, otherwise the default song drawable, and SongArtCallback or
        // SongArtUpdateCallback gets the bitmap. Nothing loads when playlist is null or the index
        // is past its end.
        if (playlist != null) {
            if ((playlist.size() > playlistIndex) && (playlist.get(playlistIndex) != null)) {
                if ((playlist.get(playlistIndex).getIdAbum() != null && !playlist.get(playlistIndex).getIdAbum().equals(""))) {
                    AlbumArtLoader artLoader = new AlbumArtLoader(this, playlist.get(playlistIndex).getIdAbum(), 150, 150, new SongArtCallback(this));
                    artLoader.execute();

                } else {
                    DefaultArtLoader defaultArtLoader = new DefaultArtLoader(getResources(), R.drawable.img_item_song, 150, 150,
                            new SongArtUpdateCallback(this));
                    defaultArtLoader.execute();
                }
            }
        }
    }

    /**
     * Same lookup as loadArtForPlayingNotification, but with different result callbacks.
     */
    final void loadArtForPausedNotification() {

        if (playlist != null) {
            if ((playlist.size() > playlistIndex) && (playlist.get(playlistIndex) != null)) {
                if ((playlist.get(playlistIndex).getIdAbum() != null && !playlist.get(playlistIndex).getIdAbum().equals(""))) {
                    AlbumArtLoader artLoader = new AlbumArtLoader(this, playlist.get(playlistIndex).getIdAbum(), 150, 150, new ThumbnailCallback(this));
                    artLoader.execute();

                } else {
                    DefaultArtLoader defaultArtLoader = new DefaultArtLoader(getResources(), R.drawable.img_item_song, 150, 150,
                            new MusicArtCallback(this));
                    defaultArtLoader.execute();
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    private void setupMediaSession() {
        // Ties the session to MediaButtonReceiver so media buttons reach sessionCallback; the
        // flags ask for both media buttons and transport controls.
        ComponentName mediaButtonReceiver = new ComponentName(getApplicationContext(), MediaButtonReceiver.class);
        this.mediaSession = new MediaSessionCompat(getApplicationContext(), "Tag", mediaButtonReceiver, null);
        this.mediaSession.setCallback(this.sessionCallback);
        this.mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setClass(this, MediaButtonReceiver.class);
        // The system can use this broadcast intent to deliver media buttons to the app while the
        // session is not active.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);
        this.mediaSession.setMediaButtonReceiver(pendingIntent);

        // Browser clients connect through this token; the base class expects it to be set during
        // onCreate, which is where this runs.
        setSessionToken(this.mediaSession.getSessionToken());
    }

    // ---------------------------------------------------------------------------------------------
    final void updateMetadata() {
        // Without cached art, a 300x300 default image load starts and MetadataArtCallback gets
        // this same builder, while the metadata below is set at once without a bitmap.
        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();

        // No albumArt by Default
        if (this.albumArt == null) {
            new DefaultArtLoader(getResources(), R.drawable.background_app, 300, 300, new MetadataArtCallback(this, metadataBuilder)).execute();
        } else {
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, this.albumArt);
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, this.albumArt);
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, this.albumArt);
        }

        // CurrentSong metadata
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, playlist.get(playlistIndex).getNameSong());
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, playlist.get(playlistIndex).getNameArtist());

        if (playlist != null) {
            // Track numbers are 1-based: index 2 in a 7-song list becomes track 3 of 7.
            metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, playlistIndex + 1);
            metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, playlist.size());
        }

        this.mediaSession.setMetadata(metadataBuilder.build());
    }

    // ---------------------------------------------------------------------------------------------
    public void setPlaylist(ArrayList<SongsMusicStruct> songList, int playIndex) {
        // A started or paused song is stopped and reset first, even when the new list turns out to
        // be empty.
        if (playState == 2 || playState == 3) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            playState = 4;
        }
        // A null or empty list changes nothing else, so the old playlist and index are kept.
        if (songList != null && songList.size() > 0) {
            playlistIndex = playIndex;
            // Adding or removing items in songList later does not change the service's list.
            playlist = new ArrayList<>();
            playlist.addAll(songList);
            // playIndex must lie within the list, or get throws.
            currentSong = playlist.get(playlistIndex);
            // State 4 makes playCurrentSong load and start the song rather than pause it.
            playState = 4;
            playCurrentSong();
        }
    }

    // ---------------------------------------------------------------------------------------------
    public void setBassBoostStrength(int strength) {
        // Does nothing unless the bass boost exists and is enabled.
        if (this.bassBoost != null && this.bassBoost.getEnabled()) {
            // Strength is scaled by 25: 40 becomes 1000 and 4 becomes 100. The model is updated
            // before the effect, so the value is stored even if setStrength throws.
            short value = (short) (strength * 25.0f);
            try {
                this.equalizerModel.setBassStrength(value);
                this.bassBoost.setStrength(value);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
        }
    }

    public void applyEqualizerPreset(EqualizerSelect equalizerPreset, int via) {

        // Applies a preset only while the equalizer exists and is enabled. A via of -1 writes the
        // preset's values as band levels 0 to 4; any other via goes to the equalizer's built-in
        // usePreset. In both cases the model records the values, the name and via.
        if (this.equalizer != null && this.equalizer.getEnabled()) {

            if (via == -1) {
                for (int index = 0; index < 5; index++) {
                    // The preset's values need at least five entries for bands 0 to 4; each one is
                    // cast to short millibels.
                    this.equalizer.setBandLevel((short) index, (short) equalizerPreset.getValue()[index]);
                    this.equalizerModel.setBandLevels(equalizerPreset.getValue());
                }
            } else {
                this.equalizer.usePreset((short) via);
                for (int index = 0; index < 5; index++) {
                    this.equalizerModel.setBandLevels(equalizerPreset.getValue());
                }
            }

            this.equalizerModel.setNameEqualizerModel(equalizerPreset.getName());
            this.equalizerModel.setPresetPos(via);
        }
    }

    // ---------------------------------------------------------------------------------------------
    public void initAudioEffects(boolean enabled) {

        // Each effect is created with priority 0 on the player's audio session, inside its own
        // try, so a failing effect becomes null without stopping the others.
        if (AudioUtils.isEqualizerSupported()) {
            try {
                this.equalizer = new Equalizer(0, this.mediaPlayer.getAudioSessionId());
                this.equalizer.setEnabled(enabled);
            } catch (RuntimeException e) {
                this.equalizer = null;
                e.printStackTrace();
            }

            try {
                this.bassBoost = new BassBoost(0, this.mediaPlayer.getAudioSessionId());
                BassBoost.Settings bassBoostSettingTemp = this.bassBoost.getProperties();

                // The settings are copied through their string form, then strength 25 on the 0 to
                // 1000 scale is applied.
                BassBoost.Settings bassBoostSetting = new BassBoost.Settings(bassBoostSettingTemp.toString());
                bassBoostSetting.strength = 25;
                this.bassBoost.setProperties(bassBoostSetting);
                this.bassBoost.setEnabled(enabled);
            } catch (RuntimeException e) {
                this.bassBoost = null;
                e.printStackTrace();
            }

            try {
                this.virtualizer = new Virtualizer(0, this.mediaPlayer.getAudioSessionId());
                // The virtualizer is enabled only when AudioUtils reports support, but the object
                // is kept either way.
                if (AudioUtils.isVirtualizerSupported(this.virtualizer)) {
                    this.virtualizer.setEnabled(enabled);
                }
            } catch (RuntimeException e) {
                this.virtualizer = null;
                e.printStackTrace();
            }

            // The model is created only when effects are supported; on the else branch it keeps
            // its earlier value.
            this.equalizerModel = new EqualizerModel();
        } else {
            this.equalizer = null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    public ArrayList<SongsMusicStruct> getPlaylist() {
        return this.playlist;
    }

    // ---------------------------------------------------------------------------------------------
    public void setVirtualizerStrength(int strength) {
        // Returns early without a supported virtualizer. Otherwise it enables the virtualizer
        // before setting strength, even if effects were switched off; 20 becomes 500 after scaling
        // by 25, and the model stores it before the effect does.
        try {
            if ((this.virtualizer == null) || (!AudioUtils.isVirtualizerSupported(this.virtualizer))) {
                return;
            }

            if (!this.virtualizer.getEnabled()) {
                this.virtualizer.setEnabled(true);
            }

            short value = (short) (strength * 25.0f);
            try {
                this.equalizerModel.setVirtualizerStrength(value);
                this.virtualizer.setStrength(value);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------------------------------------
    public void setAudioEffectsEnabled(boolean enabled) {
        // Switches all three effects and the model's flag together, the virtualizer only when
        // supported. An IllegalStateException from one effect skips the ones after it.
        try {
            if (this.equalizer != null) {
                this.equalizer.setEnabled(enabled);
            }

            if (this.bassBoost != null) {
                this.bassBoost.setEnabled(enabled);
            }

            if ((this.virtualizer != null) && (AudioUtils.isVirtualizerSupported(this.virtualizer))) {
                this.virtualizer.setEnabled(enabled);
            }

            if (this.equalizerModel != null) {
                this.equalizerModel.setEqualizerEnabled(enabled);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------------------------------------
    public void skipPrevious() {
        playPrevious();
    }

    public void playCurrentSong() {
        // Toggles on playState. A playing song is paused and the paused notification art loads.
        // Otherwise resumePlayback loads or resumes the song at playlistIndex, the session goes
        // active, and the notification art and 300x300 background art loads start. Either way the
        // CHECK broadcast carries the isPlaying field.
        if (playlist != null && playlist.size() > 0) {
            if (isPlaying()) {
                isPlaying = false;
                pausePlayback(); // pause music play
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
                loadArtForPausedNotification();
            } else {
                isPlaying = true;
                resumePlayback(); // start music play
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                mediaSession.setActive(true);
                loadArtForPlayingNotification();
                // The background art comes from the album when the song has a non-empty album art
                // uri, otherwise from the app background drawable.
                if (playlist.get(playlistIndex).getUriAvataAlbum() != null && !playlist.get(playlistIndex).getUriAvataAlbum().equals("")) {
                    new AlbumArtLoader(this, playlist.get(playlistIndex).getIdAbum(), 300, 300, new BackgroundArtCallback(this)).execute();
                } else {
                    new DefaultArtLoader(getResources(), R.drawable.background_app, 300, 300,
                            new ArtUpdateCallback(this)).execute();
                }
            }
            Intent intent = new Intent();
            intent.setAction("CHECK");
            intent.putExtra("boolean", isPlaying);
            getBaseContext().getApplicationContext().sendBroadcast(intent);
        }
    }

    public void skipNext() {
        playNext();
    }
    // ---------------------------------------------------------------------------------------------

    public EqualizerModel getEqualizerModel() {
        return this.equalizerModel;
    }

    public Equalizer getEqualizer() {
        return this.equalizer;
    }

    public Virtualizer getVirtualizer() {
        return this.virtualizer;
    }

    public BassBoost getBassBoost() {
        return this.bassBoost;
    }

    public SongsMusicStruct getCurrentSong() {
        return this.currentSong;
    }

    // ---------------------------------------------------------------------------------------------
    public boolean requestFocus() {
        // True only when the system grants focus; also false when no AudioManager is available.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (audioManager != null) {
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(this.audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }

        return false;

    }

    public boolean isPlaying() {
        return (this.playState == 2);
    }

    /**
     * True once the player has prepared a song, as MusicPreparedListener records it.
     */
    public boolean isPrepared() {
        return AppState.prepared;
    }

    /**
     * Starts playback according to playState. From 1 or 4 it sets the data source, prepares on the
     * calling thread, lets rememberSong seek, starts, moves to 2, and records the play in history
     * and play counts. Song listeners then get notifySongPlayed even when preparing failed. From 3
     * it resumes the paused player.
     */
    public void resumePlayback() { //start
        try {
            AppState.playbackActive = true;
            switch (playState) {
                case 1: //unitialized
                case 4:
                    try {

                        if (playlistIndex >= 0) {
                            this.mediaPlayer.setDataSource(playlist.get(playlistIndex).getSongpath());
                            currentSong = playlist.get(playlistIndex);
                            mediaPlayer.prepare();
                            // rememberSong runs after prepare because seekTo needs a prepared
                            // player, and before start so playback begins at the restored
                            // position.
                            rememberSong();
                            this.mediaPlayer.start();
                            playState = 2;
                            playHistory.recordPlay(currentSong.getIdSong());
                            musicStore.incrementPlayCount(currentSong.getIdSong());
                        }
                    } catch (IOException e1) {
                        // A song that can't be prepared leaves the player in its error state:
                        // reset it for the next song, and tell the listeners nothing plays.
                        this.mediaPlayer.reset();
                        isPlaying = false;
                        e1.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    MusicListeners.notifySongPlayed(playlist.get(playlistIndex));
                    break;
                case 3:
                    // start on a paused player continues from where it stopped.
                    this.mediaPlayer.start();
                    playState = 2;
                    for (SongListener listener : MusicListeners.getListeners()) {
                        listener.onSongResumed(playlist.get(playlistIndex));
                    }
                    break;
            }
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (SecurityException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Puts the song just loaded first among the last played songs, which the next start shows in
     * the mini player. The first song this service plays goes on from the kept position when it
     * is that same song.
     */
    private void rememberSong() {
        ArrayList<SongsMusicStruct> lastPlayed = AppPreferences.getLastPlayedSongs(this);
        // Seeks only on this instance's first load, when the last session played and its first
        // remembered song is this one; after that, lastSongRestored stays true.
        if (!lastSongRestored && GalaxyPrefs.isPlayed(this) && !lastPlayed.isEmpty()
                && lastPlayed.get(0).getIdSong().equals(currentSong.getIdSong())) {
            mediaPlayer.seekTo(GalaxyPrefs.getPosition(this));
        }
        lastSongRestored = true;
        for (SongsMusicStruct song : lastPlayed) {
            if (song.getIdSong().equals(currentSong.getIdSong())) {
                // Breaking right after remove ends the for-each loop before its iterator sees the
                // change, which would otherwise throw ConcurrentModificationException.
                lastPlayed.remove(song);
                break;
            }
        }
        // Example: [B, A, C] with current song A becomes [A, B, C]; with a new song D it becomes
        // [D, B, A, C].
        lastPlayed.add(0, currentSong);
        AppPreferences.saveLastPlayedSongs(this, lastPlayed);
        // Stores the start position, 0 or the restored one, so an early destroy still leaves a
        // position.
        GalaxyPrefs.setPosition(this, mediaPlayer.getCurrentPosition());
    }

    public void pausePlayback() { // pause
        // Only a started song pauses; in any other state nothing happens and no listener is told.
        if (playState == 2) {
            this.mediaPlayer.pause();
            playState = 3;
            // Saving the position here lets a later service instance continue from this point
            // through rememberSong.
            GalaxyPrefs.setPosition(this, mediaPlayer.getCurrentPosition());
            for (SongListener listener : MusicListeners.getListeners()) {
                listener.onSongPaused(playlist.get(playlistIndex));
            }
        }

    }

    public void stopPlayback() { //stop
        // Listeners get onSongStopped whenever a song exists at playlistIndex, even if nothing was
        // playing. The player is stopped and reset only from states 2 or 3, after which it needs a
        // new data source.
        if (playlist != null) {
            if (playlist.size() > 0) {
                if (playlist.get(playlistIndex) != null) {
                    for (SongListener listener : MusicListeners.getListeners()) {
                        listener.onSongStopped(playlist.get(playlistIndex));
                    }
                }
            }
        }

        if (playState == 2 || playState == 3) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            playState = 4;
        }
    }

    public void playNext() { //next
        if (isPlaying()) {
            //check if playlist has something
            if (playlist != null && playlist.size() > 0) {
                // Stopping brings the state to 4, so playCurrentSong loads the new index instead
                // of pausing.
                if (playState == 2 || playState == 3) { // if still busy or paused
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    playState = 4;
                }

                // With shuffle on, any song of the list comes next. While playing, the last song
                // either stops playback or, with AppState.repeatAll, wraps to 0.
                if (AppState.shuffleEnabled) {
                    // nextInt can return the current index, in which case the same song plays
                    // again.
                    playlistIndex = new Random().nextInt(playlist.size());
                } else if (playlistIndex >= playlist.size() - 1) {
                    if (!AppState.repeatAll) {
                        // Example: with 5 songs at index 4 and no repeatAll, the paused art loads
                        // and playback stops, leaving the index at 4.
                        loadArtForPausedNotification();
                        this.stopPlayback();
                        return;
                    } else {
                        playlistIndex = 0;
                    }
                } else {
                    playlistIndex = playlistIndex + 1;
                }

                this.playCurrentSong();
                return;
            }

        } else if (playlist != null && playlist.size() > 0) {
            // A paused song is let go, so that playCurrentSong loads the next one.
            if (playState == 3) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                playState = 4;
            }
            if (AppState.shuffleEnabled) {
                playlistIndex = new Random().nextInt(playlist.size());
            } else if (playlistIndex >= playlist.size() - 1) {
                // When not playing, the end of the list wraps to 0 whatever repeatAll says: 5
                // songs at index 4 go to index 0, and that song starts.
                playlistIndex = 0;
            } else {
                playlistIndex++;
            }
            // The state is 1 or 4 by now, so playCurrentSong starts the chosen song.
            this.playCurrentSong();
            return;
        }

        // Reached only when playlist is null or empty; a null playlist makes this art load return
        // at once.
        loadArtForPausedNotification();
    }

    /**
     * Channel ids and name that both notification methods use on Android O and later.
     */
    String channelId = "my_package_channel_1";
    String legacyChannelId = "samsung_id";
    String legacyChannelName = "SamSung Music";
}
