/*
 * Hosts the player's single screen. A main content fragment fills one container, and a sliding-up
 * panel holds a mini player and an expanded PlayingFragment that both follow the song held by the
 * Service_Music singleton; song-picker, search and equalizer fragments are laid over the content.
 * onCreate sets up remote config, billing and ad placements and loads the favorites playlist, then
 * builds the fragments and views, which read the service for the current song, artwork and seek
 * position. AppState.currentTag records which fragment is in front and decides what back
 * navigation removes or restores. A back-rate counter in AppPreferences is advanced by song
 * selections and back presses, and it decides when the rate dialog appears.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdSettings;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.l.AdConfig;
import com.alrozo.musicplayer.mp3player.freemusic.animation.AnimationLoader;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.AppState;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.detail.AllSongsFragment;
import com.alrozo.musicplayer.mp3player.freemusic.detail.DetailFragment;
import com.alrozo.musicplayer.mp3player.freemusic.detail.EqualizerFragment;
import com.alrozo.musicplayer.mp3player.freemusic.detail.MainContentCallback;
import com.alrozo.musicplayer.mp3player.freemusic.detail.MainFragment;
import com.alrozo.musicplayer.mp3player.freemusic.detail.MainNavigationListener;
import com.alrozo.musicplayer.mp3player.freemusic.detail.PlayingFragment;
import com.alrozo.musicplayer.mp3player.freemusic.detail.SongsPickerListener;
import com.alrozo.musicplayer.mp3player.freemusic.dialog.CreatePlaylistDialog;
import com.alrozo.musicplayer.mp3player.freemusic.dialog.RateAppDialog;
import com.alrozo.musicplayer.mp3player.freemusic.loader.AlbumArtLoader;
import com.alrozo.musicplayer.mp3player.freemusic.loader.DefaultArtLoader;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.AlbumListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.MarkerListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.RefreshListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistSongs;
import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.playlists.PlaylistMembers;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.AdManager;
import com.alrozo.musicplayer.mp3player.freemusic.util.AesUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;
import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;
import com.alrozo.musicplayer.mp3player.freemusic.util.GalaxyPrefs;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.PlaylistPlayingView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, BillingProcessor.IBillingHandler, MainContentCallback,
        MainNavigationListener, SongsPickerListener, SongListener,
        AlbumListener, MarkerListener,
        RefreshListener {
    /**
     * Set true in onStart and false in onStop. b() reads it, so ads are initialised only while the
     * activity is visible.
     */
    public static boolean isInForeground;
    /**
     * Assigned in onCreate and cleared in onDestroy, so getInstance returns null before the
     * activity is created and after it is destroyed.
     */
    private static MainActivity instance = null;
    AnimationSet fadeInAnimation;
    AnimationSet fadeOutAnimation;
    MainFragment contentFragment;
    PlayingFragment playSongFragment;
    /**
     * Songs of the stored favorites playlist. It stays an empty list when no favorites id is
     * stored (-1). addToFavorites checks membership against it, and MainFragment receives it at
     * construction.
     */
    ArrayList<SongsMusicStruct> playlistSongs;
    SeekBar seekBar;
    ProgressBar progressBar;
    ImageView backgroundView1;
    ImageView backgroundView2;
    Bitmap backgroundBitmap;
    TextView topTextView;
    SlidingUpPanelLayout slidingPanelLayout;
    RelativeLayout miniPlayerLayout;
    RelativeLayout bigPlayerLayout;
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    /**
     * Created with the activity on its thread. progressRunnable is posted here and removed again
     * in onDestroy, so no seek-bar update runs after the views are gone.
     */
    Handler handler = new Handler();
    private BillingProcessor billingProcessor;
    private AllSongsFragment allSongsFragment;
    private TextView songNameView;
    private TextView artistNameView;
    private ImageView songBackgroundView;
    private ImageView playPauseView;
    /**
     * The song the mini player's play button falls back to when the service has no playlist. It is
     * set by selection, completion and previous-song callbacks, and at startup from the
     * last-played list.
     */
    private SongsMusicStruct currentSong;
    /**
     * Written only by showSong. initPlayFragment passes it to PlayingFragment as the SONG_BEFORE
     * argument.
     */
    private SongsMusicStruct lastSong;
    /**
     * Back-rate count at which the rate dialog appears. A value of -1 disables the dialog. It
     * starts at 10 until remote config or saved preferences replace it.
     */
    long rateDialogInterval = 10;
    long storeOpenedTime = 0;
    public DetailFragment detailFragment = null;
    private long noAdsInterval = 5;
    int currentPage = 1;
    private EqualizerFragment equalizerFragment = null;
    /**
     * Stays false until a successful remote config fetch reads enable_purchase_no_ads. While it is
     * false, showRemoveAdsDialog does nothing at all.
     */
    private boolean purchaseEnabled = false;
    /**
     * Posted to handler one second after each startProgressUpdates call.
     */
    private Runnable progressRunnable = new ProgressUpdater(this);
    /**
     * Time of the last accepted onQueueUpdated call. It limits ad attempts to one per 1000 ms.
     */
    private long lastAdTime = 0;

    /**
     * billingReady is set true by b() and onProductPurchased and false by onBillingError.
     * billingAvailable is read once in initBilling. adsRemoved caches the latest result of
     * billingProcessor.a for the remove_ads product.
     */
    private boolean billingReady = false, billingAvailable = false, adsRemoved = false;

    /**
     * Incrementing after showing moves the counter past the interval, and the dialog only opens on
     * exact equality. For example, with an interval of 10, the dialog shows at count 10, the count
     * becomes 11, and later checks no longer match.
     */
    final void showRateDialog() {
        RateAppDialog rateAppDialog = new RateAppDialog(this,
                new PlayerStateListener(this), R.drawable.ic_app);
        rateAppDialog.show();
        AppPreferences.incrementBackRateCount(this);
    }

    final void sendFeedbackEmail()
    {
        // The message/rfc822 type limits the chooser to apps that handle email. When no app can
        // take the intent, a toast is shown instead of crashing.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@support.example" });
        email.putExtra(Intent.EXTRA_SUBJECT,"[RateDialog] Music Player & Mp3 player - Musical for Galaxy S9");
        email.putExtra(Intent.EXTRA_TEXT, "Version Name: 3.8.0.0 \n Dear Deverloper! ");
        try {
            startActivity(Intent.createChooser(email, getResources().getString(R.string.send_mail)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this,getResources().getString(R.string.not_mail),Toast.LENGTH_SHORT).show();
        }
    }

    final void reloadContent() {
        // Safe to call before initFragments; it does nothing while contentFragment is null.
        if(contentFragment != null) {
            contentFragment.restoreSelectedTab();
        }
    }

    private void showRemoveAdsDialog() {
        // There are three outcomes. Nothing happens while purchase is disabled. When billing is
        // both available and ready, the cached flag is refreshed: if it is false, the activity and
        // product id go to billingProcessor.a, and if it is true, an already-purchased dialog is
        // shown. Otherwise an error dialog explains that remove-ads cannot be offered.
        if (purchaseEnabled) {
            if(billingAvailable && billingReady) {
                adsRemoved = billingProcessor.a("remove_ads");
                if (!adsRemoved) {
                    billingProcessor.a(this, "remove_ads");
                } else {
                    new MaterialDialog.Builder(this)
                            .title(R.string.you_purchased)
                            .content(getResources().getString(R.string.you_purchased_des))
                            .positiveText(R.string.ok)
                            .cancelable(false).onPositive(new DismissDialogListener(this)).show();
                }
            } else {
                new MaterialDialog.Builder(this)
                        .title(R.string.remove_ads)
                        .content(getResources().getString(R.string.remove_ads_error))
                        .positiveText(R.string.ok)
                        .cancelable(false).onPositive(new DismissDialogListener2(this)).show();
            }
        }
    }

    /**
     * With fetched true, values come from remote config and are saved to preferences. With
     * false, the last saved values are used, so a failed fetch keeps the previous intervals. The
     * rate interval is left alone once the app is rated.
     */
    void applyRemoteConfig(boolean fetched) {
        if (fetched) {
            // The purchase flag is pushed to both fragments right away, so the remove-ads entry
            // and the ad views follow the fetched value together with the current adsRemoved.
            purchaseEnabled = remoteConfig.getBoolean("enable_purchase_no_ads");
            if (contentFragment != null) {
                contentFragment.setRemoveAdsVisible(adsRemoved, purchaseEnabled);
                contentFragment.refreshAds(adsRemoved);
            }
            if (playSongFragment != null) {
                playSongFragment.setAdHidden(adsRemoved);
            }
            // Once the app is rated, the interval stays at its old value, because rate counting is
            // skipped entirely after rating.
            if (!AppPreferences.isRated(this)) {
                rateDialogInterval = remoteConfig.getLong("number_show_dialog_rate");
                AppPreferences.setRateDialogShowCount(this, rateDialogInterval);
            }
            // The update dialog appears only when the remote new_version_code is greater than 30
            // and show_update is true. For example, 31 with show_update true opens it, while 30
            // does not.
            if (30 < (int) remoteConfig.getLong("new_version_code") && remoteConfig.getBoolean("show_update")) {
                showUpdateDialog(remoteConfig.getBoolean("obligatory_update"));
            }
            // The fetched value is written back to preferences, so the else branch can restore it
            // on a later start when the fetch fails.
            noAdsInterval = remoteConfig.getLong("number_show_no_ads");
            AppPreferences.setRemoveAdsShowCount(this, noAdsInterval);
        } else {
            noAdsInterval = AppPreferences.getRemoveAdsShowCount(this);
            if (!AppPreferences.isRated(this)) {
                rateDialogInterval = AppPreferences.getRateDialogShowCount(this);
            }
        }
    }

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Each branch gives its listeners one-element boolean arrays, so the positive, negative and
     * dismiss listeners share flags for the same dialog. A missing remoteConfig makes either
     * branch return without showing anything.
     */
    private void showUpdateDialog(boolean isObligatory) {
        if (isObligatory) {
            final boolean[] result = {false};
            if (remoteConfig == null) {
                return;
            }
            String des = remoteConfig.getString("message_obligatory_update");
            // Not cancelable, and the dismiss listener receives the same result array as the
            // positive button, so closing the dialog goes through one of these two listeners.
            new MaterialDialog.Builder(this)
                    .title(R.string.update)
                    .content(des)
                    .positiveText(R.string.update)
                    .cancelable(false).onPositive(new PositiveExitListener(this, result)).dismissListener(new ExitOnDismissListener(this, result)).show();
        } else {
            final boolean[] result = {false};
            final boolean[] cancel = {false};
            // The optional dialog is shown only when more than 300_000 ms (five minutes) have
            // passed since the stored later-update time. For example, a stored time four minutes
            // old skips the dialog.
            if (System.currentTimeMillis() - AppPreferences.getLaterUpdateTime(this) > 300_000) {
                if (remoteConfig == null) {
                    return;
                }
                String des = remoteConfig.getString("message_not_obligatory_update");
                new MaterialDialog.Builder(this)
                        .title(R.string.update)
                        .content(des)
                        .positiveText(R.string.update)
                        .cancelable(true).negativeText(R.string.later).onPositive(new PositiveRefreshListener(this, result))
                        .onNegative(new LaterUpdateListener(this, cancel)).dismissListener(new DismissFlagsListener(this, cancel, result)).show();
            }
        }
    }

    /**
     * Updates only the mini player texts and thumbnail. Any exception, such as one from a null
     * song, is printed, and the views keep whatever was set before it.
     */
    private void showSong(final SongsMusicStruct songsStruct) {
        try {
            lastSong = songsStruct;
            songNameView.setText(lastSong.getNameSong());
            artistNameView.setText(lastSong.getNameArtist());
            // Glide is not started for a finishing activity, so no image load is tied to a screen
            // that is going away.
            if (!isFinishing()) {
                Glide.with(this).load(lastSong.getUriAvataAlbum()).placeholder(R.drawable.img_item_song).thumbnail(0.3f).into(songBackgroundView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. The content fragment is committed and the tag recorded first. initViews
     * then fills lastSong from the service before initPlayFragment copies it into the
     * PlayingFragment arguments.
     */
    private void initFragments() {
        contentFragment = new MainFragment(playlistSongs);
        playSongFragment = new PlayingFragment(slidingPanelLayout);
        equalizerFragment = new EqualizerFragment();
        // Registers the activity for the song callbacks below. onDestroy clears these listeners
        // again.
        MusicListeners.addListener(this);
        contentFragment.setMainListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_content, contentFragment, "FRG_CONTENT");
        fragmentTransaction.show(contentFragment);
        fragmentTransaction.commit();
        AppState.currentTag = "FRG_CONTENT";
        loadAnimations();
        initViews();
        initPlayFragment();
    }

    private void initBilling() {
        // The activity itself is the billing handler, so the processor's results arrive through
        // b(), onBillingError and onProductPurchased.
        billingProcessor = BillingProcessor.newBillingProcessor(this, AesUtils.decryptAes("psbpJ/g858sS2LXScipV6x45VuVQ+ATz76ACJNb9hotw+lCG3CjkUCe3/1/HJwANFhhw8g7dyiKZWxMyBxV0RZTEwlWBqnElNPODoLR5sSXVRkFCz0/ya7vrF4VYGgEenpPYP2+1dstCMNpP70+1j0vmLV3a6DP/uRIGG4yyJFqqXlruBBp6rcUihREiKlpuXoSvgBNbvjFLceM3GFwbPfKC0nrx4t9Cfyq9ZAFzkl2+uX10IYosrLf/ItW3jJWGefCIvcQlvD8qayMBSSdyTqdLA4bVBxxmETyDhWVj19kqUWo9L5VtTgukXSiPPtfrQV9mEE+BdZSvQb+chjKoL9vGtsAT03Ge3GRl8Xm6O01T6PRKgW+qrzCFVf4i7ISQMHRQfOEievUOKhrJcsZ3ClCBRb7ooQLr7AlP7VyBae2JeB7y1xNYc55S12QnaGREtE8njD6bWuD5VWBjO510bR42PoD5A9gYTVn8LYiGulokXOjoYNUUWMhMNF1//+2XN5p31+IstO7EeNEeGNarHQ==",
                "<aes-key-billing>"), this);
        // Recorded once here. Every later purchase or ad decision checks it before using
        // billingProcessor.
        billingAvailable = BillingProcessor.isIabServiceAvailable(this);
        billingProcessor.c();
    }

    private void initRemoteConfig() {
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(configSettings);
        // With defaults set from XML, the getters in applyRemoteConfig return usable values even
        // before any fetch completes.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {
        // Cached values are reused for 3600 seconds (one hour). Zero applies only in developer
        // mode, which initRemoteConfig turns off.
        long cacheExpiration = 3600;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // The completion listener is registered with this activity, so the fetch result is
        // delivered in the activity's scope.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new TaskCompleteListener(this));
    }

    private void loadAnimations() {
        fadeInAnimation = (AnimationSet) AnimationLoader.load(this, R.anim.anim_alpha_in);
        fadeOutAnimation = (AnimationSet) AnimationLoader.load(this, R.anim.anim_alpha_out);
    }

    /**
     * Registers default units for three placements. ads_in_app is the one onBackClicked preloads
     * and onQueueUpdated shows. Any failure while registering is only printed.
     */
    private void initAds() {
        progressBar = findViewById(R.id.progressBar);
        Log.e("aaaa", "onBillingInitialized: ccccc");
        String defaultAdUnitId = AesUtils.decryptAes("HOf+rB8kwRmvrrcyZwA8FSx/VfSGGdVflyrq5ojrMCmSxa5aeGfzARY49jFmXkTe", "<aes-key-admob>");
        String defaultFbUnitId = AesUtils.decryptAes("SByNClnYRDi3RxTDa6r6KZHNhLE5ZvbrDUo+al7JPv8=", "<aes-key-fb>");
        try {
            AdConfig.setDefaultAds(this, "default", "admob", defaultAdUnitId, 1, 1, 0, 0, 0, 0);
            AdConfig.setDefaultAds(this, "run_app", "fb", defaultFbUnitId, 1, 1, 0, 0, 0, 0);
            AdConfig.setDefaultAds(this, "ads_in_app", "fb", defaultFbUnitId, 1, 1, 0, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdSettings.addTestDevice("<test-device-id>");
    }

    private void initPlayFragment() {
        // SONG_BEFORE may be null when neither the service nor the last-played list supplied a
        // song. The fragment goes into the big-panel container of the sliding layout.
        playSongFragment.setListener(new MainCallbacks(this));
        Bundle args = new Bundle();
        args.putParcelable("SONG_BEFORE", lastSong);
        playSongFragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.sliding_layout_content__big, playSongFragment, "FRG_PLAY_SONG");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    private void initViews() {
        topTextView = findViewById(R.id.tv_frg_main__only_top);
        // Set up with a listener and then hidden at once.
        topTextView.setOnClickListener(new NoOpClickListener(this));
        topTextView.setVisibility(View.GONE);
        songNameView = findViewById(R.id.tv_activity_main__name_song);
        songNameView.setSelected(true);
        artistNameView = findViewById(R.id.tv_activity_main__name_artist);
        playPauseView = findViewById(R.id.iv_activity_main__play_pause_song);
        // Image level 1 is the playing icon and 0 the paused one, matching onSongResumed and
        // onSongPaused.
        if (Service_Music.getInstance() != null && Service_Music.getInstance().isPlaying()) {
            playPauseView.setImageLevel(1);
        }
        ImageView nextView = findViewById(R.id.iv_activity_main__next_song);
        ImageView backView = findViewById(R.id.iv_activity_main__back_song);
        songBackgroundView = findViewById(R.id.imv_activity_main__bgk_song);
        LinearLayout miniPlayer = findViewById(R.id.lnl_activity_main__bottom);
        initSlidingPanel();
        backView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        playPauseView.setOnClickListener(this);
        miniPlayer.setOnClickListener(this);
        backgroundView1 = findViewById(R.id.img_main_activity__background_01);
        backgroundView2 = findViewById(R.id.img_main_activity__background_02);
        backgroundView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Artwork choice, with every bitmap loaded at 300 by 300. The album art is used when the
        // service's song has a non-empty album-art URI. Otherwise, or when there is no song at
        // all, the default app background is used.
        if (Service_Music.getInstance() != null && Service_Music.getInstance().getCurrentSong() != null) {
            if(Service_Music.getInstance().getCurrentSong().getUriAvataAlbum() != null &&
                    !Service_Music.getInstance().getCurrentSong().getUriAvataAlbum().equals("")) {
                AlbumArtLoader loader = new AlbumArtLoader(this,
                        Service_Music.getInstance().getCurrentSong().getIdAbum(),
                        300, 300,
                        new ArtworkLoadChain(this));
                loader.execute();
            } else {
                DefaultArtLoader loader = new DefaultArtLoader(getResources(),
                        R.drawable.background_app,
                        300, 300,
                        new ArtworkLoadCallback2(this));
                loader.execute();
            }
            showSong(Service_Music.getInstance().getCurrentSong());
        } else {
            DefaultArtLoader loader = new DefaultArtLoader(getResources(),
                    R.drawable.background_app,
                    300, 300,
                    new ArtworkLoadCallback(this));
            loader.execute();
        }
        // While playback is active, the seek bar ticks from the media player. Otherwise only its
        // maximum is set from the service song, or 0 when there is none.
        if (AppState.playbackActive) {
            startProgressUpdates();
        } else {
            updateSeekBarMax();
        }
        // With no song in the service, the mini player shows the one played last, where it was
        // left; its play button plays it through currentSong.
        if (lastSong == null && GalaxyPrefs.isPlayed(this)) {
            ArrayList<SongsMusicStruct> lastPlayed = AppPreferences.getLastPlayedSongs(this);
            if (!lastPlayed.isEmpty()) {
                currentSong = lastPlayed.get(0);
                showSong(currentSong);
                // The maximum comes from the stored song's duration, and the progress from the
                // saved position. The bar shows where the song was left even though nothing is
                // playing.
                seekBar.setMax(currentSong.getDurationSong().intValue());
                seekBar.setProgress(GalaxyPrefs.getPosition(this));
            }
        }
    }

    private void initSlidingPanel() {
        slidingPanelLayout = findViewById(R.id.sliding_layout);
        miniPlayerLayout = findViewById(R.id.sliding_layout_content__mini);
        bigPlayerLayout = findViewById(R.id.sliding_layout_content__big);
        // Panel movement is reported to SlidingPanelListener, which is bound to this activity.
        slidingPanelLayout.addPanelSlideListener(new SlidingPanelListener(this));
    }

    @Override
    public void a() {
    }

    @Override
    public void onBillingError(int error, @Nullable Throwable t) {
        // Any error marks billing as not ready. Codes 0 to 8 are only logged. Every other code
        // falls to the default branch, which rechecks remove_ads and, when it is not owned, hands
        // the product id to billingProcessor.a, but only if purchase is enabled and billing is
        // available.
        billingReady = false;
        Log.d("111111111111", "onBillingError");
        switch (error) {
            case 0:
                Log.e("onBillingError", "> Success - BILLING_RESPONSE_RESULT_OK");
                break;
            case 1:
                Log.e("onBillingError", "> User pressed back or canceled a dialog");
                break;
            case 2:
                Log.e("onBillingError", "> Network connection is down");
                break;
            case 3:
                Log.e("onBillingError", "> Billing API version is not supported for the type requested");
                break;
            case 4:
                Log.e("onBillingError", "> Requested product is not available for purchase");
                break;
            case 5:
                Log.e("onBillingError", "> Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest");
                break;
            case 6:
                Log.e("onBillingError", "> Fatal error during the API action");
                break;
            case 7:
                Log.e("onBillingError", "> Failure to purchase since item is already owned");
                break;
            case 8:
                Log.e("onBillingError", "> Failure to consume since item is not owned");
                break;
            default:
                Log.e("onBillingError", "not error");
                if (purchaseEnabled && billingAvailable) {
                    adsRemoved = billingProcessor.a("remove_ads");
                    if (!adsRemoved) {
                        billingProcessor.a(this, "remove_ads");
                    }
                }
        }
        if(billingAvailable & !billingReady) {
            adsRemoved = billingProcessor.a("remove_ads");
        }
        try {
            Log.e("aaaa", "onBillingInitialized: bbbbbb");
            // Ads are enabled unless remove_ads was found. A failure here is printed and does not
            // stop the activity.
            AdManager.init(this, 82, !adsRemoved, new PlayerVisibilityListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Everything happens in one transaction. The fragment under removedTag is removed, the target
     * is added when new or shown when already added, and the transaction is optionally placed on
     * the back stack. currentTag is updated before the commit, so the tag is already correct when
     * other code reads it right after this call.
     */
    public void showFragment(Context context, int containerId, Fragment fragment,
                             String tag, String removedTag, boolean addBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.in_from_right_style1, R.anim.out_to_left);
        if (removedTag != null) {
            Fragment removeFragment = fragmentManager.findFragmentByTag(removedTag);
            if (removeFragment != null) {
                fragmentTransaction.remove(removeFragment);
            }
        }
        if (!fragment.isAdded()) {
            if (!fragment.isAdded()) {
                fragmentTransaction.add(containerId, fragment, tag).setBreadCrumbShortTitle(tag);
                fragmentTransaction.show(fragment);
            }
        } else {
            fragmentTransaction.show(fragment);
        }
        if (addBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        AppState.currentTag = tag;
        fragmentTransaction.commit();
    }

    @SuppressLint("StaticFieldLeak")
    public void setBackground(Bitmap artwork) {
        // Returns early on a missing view or a null bitmap, so ArtworkBlurTask always gets both
        // background views and an artwork.
        if (backgroundView1 == null || backgroundView2 == null || artwork == null) {
            return;
        }
        new ArtworkBlurTask(this, artwork).execute();
    }

    @Override
    public void onDetailOpened(DetailFragment detailFragment) {
        // onBackPressed uses this reference to choose the tag restored after the equalizer closes,
        // and onBackClicked clears it.
        this.detailFragment = detailFragment;
    }

    @Override
    public void onAlbumSelected(AlbumMusicMusicStruct albumMusicMusicStruct) {
        contentFragment.onSuspend();
    }

    /**
     * The song counts as playing: the icon is switched to level 1 and seek updates start. Each
     * selection also advances the rate counter. For example, with an interval of 3 and a count of
     * 0, three selections raise the count to 3 and the fourth opens the dialog.
     */
    @Override
    public void onSongSelected(SongsMusicStruct songsStruct) {
        contentFragment.refreshPlaylists();
        currentSong = songsStruct;
        songNameView.setText(currentSong.getNameSong());
        artistNameView.setText(currentSong.getNameArtist());
        if (!isFinishing()) {
            Glide.with(this).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.img_item_song).thumbnail(0.3f).into(songBackgroundView);
        }
        playPauseView.setImageLevel(1);
        startProgressUpdates();
        if (!AppPreferences.isRated(this)) {
            if (rateDialogInterval != -1 && AppPreferences.getBackRateCount(this) == rateDialogInterval) {
                showRateDialog();
            } else {
                AppPreferences.incrementBackRateCount(this);
            }
        }
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // The first assignment is immediately replaced by the processor's answer for remove_ads,
        // so only a confirmed purchase hides ads.
        billingReady = true;
        if(billingAvailable) {
            adsRemoved = true;
            adsRemoved = billingProcessor.a("remove_ads");
            if (adsRemoved) {
                if(contentFragment != null) {
                    contentFragment.setRemoveAdsVisible(true, purchaseEnabled);
                    contentFragment.refreshAds(adsRemoved);
                }
                playSongFragment.setAdHidden(adsRemoved);
            }
        }
        Log.d("111111111111", "ProductPurchased");
    }

    @Override
    public void onSongsPicked(ArrayList<SongsMusicStruct> songsStructs, long playlistId) {
        // Going back first closes the picker. A null list stops after that.
        onBackClicked();
        if (songsStructs != null) {
            // Song ids are copied into an array in list order and added to the chosen playlist in
            // one call.
            long[] members = new long[songsStructs.size()];
            for(int i = 0; i< songsStructs.size(); i++) {
                members[i] = songsStructs.get(i).getIdSong();
            }
            PlaylistMembers.addToPlaylist(this, members, playlistId);
            if(songsStructs.size() >= 0) {
                contentFragment.reloadPlaylist();
            }
        }
    }

    @Override
    public void onSelectModeChanged(boolean isUp) {
        onBackClicked();
    }

    /**
     * A new AllSongsFragment is created on every call. Any earlier all-songs or detail fragment is
     * removed, and the content fragment is hidden, not removed, so onBackClicked can show it
     * again. Search passes -1 as the playlist id.
     */
    public void showAllSongs(boolean showSearch, long playlistId) {
        allSongsFragment = new AllSongsFragment(showSearch, playlistId);
        allSongsFragment.setCallback(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);
        Fragment oldFragment = fragmentManager.findFragmentByTag("FRG_AllSONG");
        if (oldFragment != null) {
            fragmentTransaction.remove(oldFragment);
        }
        Fragment detailFragment = fragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
        if (detailFragment != null) {
            fragmentTransaction.remove(detailFragment);
        }
        if (!allSongsFragment.isAdded()) {
            fragmentTransaction.add(R.id.main_view, allSongsFragment, "FRG_AllSONG");
        }
        Fragment lastFragment = fragmentManager.findFragmentByTag("FRG_CONTENT");
        if (lastFragment != null) {
            fragmentTransaction.hide(lastFragment);
        }
        fragmentTransaction.show(allSongsFragment);
        fragmentTransaction.commit();
        AppState.currentTag = "FRG_AllSONG";
    }

    @Override
    public void b() {
        // Marks billing ready. When remove_ads is found, the remove-ads entry is hidden by passing
        // false for the purchase flag, and the ad views are updated.
        billingReady = true;
        if(billingAvailable) {
            adsRemoved = billingProcessor.a("remove_ads");
            if (adsRemoved) {
                if(contentFragment != null) {
                    contentFragment.setRemoveAdsVisible(true, false);
                    contentFragment.refreshAds(adsRemoved);
                }
                if(playSongFragment != null) {
                    playSongFragment.setAdHidden(adsRemoved);
                }
            }
        }
        try {
            Log.e("aaaa", "onBillingInitialized: aaa");
            // Ads start only while the activity is in the foreground between onStart and onStop.
            if(isInForeground) {
                AdManager.init(this, 82, !adsRemoved, new PlayerVisibilityListener2(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSongResumed(SongsMusicStruct songsStruct) {
        playPauseView.setImageLevel(1);
    }

    @Override
    public void onSongPaused(SongsMusicStruct songsStruct) {
        playPauseView.setImageLevel(0);
    }

    /**
     * Does nothing while the equalizer is already in front. One EqualizerFragment instance is
     * reused and added only once.
     */
    public void showEqualizer() {
        if (AudioUtils.isEqualizerSupported()) {
            if (!AppState.currentTag.equals("FRG_EQUALIZER")) {
                // The single instance gets a fresh close listener each time it is shown. It is not
                // put on the back stack; onBackPressed removes it by its tag.
                equalizerFragment.setCloseListener(new FragmentSwitchCallback(this));
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right_style1);
                if (!equalizerFragment.isAdded()) {
                    fragmentTransaction.add(R.id.main_view, equalizerFragment, "FRG_EQUALIZER");
                }
                fragmentTransaction.show(equalizerFragment);
                fragmentTransaction.commit();
                AppState.currentTag = "FRG_EQUALIZER";
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.equalizer_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSongStopped(SongsMusicStruct songsStruct) {
        playPauseView.setImageLevel(0);
    }

    public void updateSeekBarMax() {
        // Stays 0 when there is no service or song, which resets the bar to an empty track.
        // Exceptions such as a missing seek bar are only printed.
        long duration = 0;
        if(Service_Music.getInstance() != null && Service_Music.getInstance().getCurrentSong() != null) {
            duration = Service_Music.getInstance().getCurrentSong().getDurationSong();
        }
        try {
            seekBar.setMax((int) duration);
            seekBar.setProgress(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSongCompleted(SongsMusicStruct songsStruct) {
        // Only the mini player texts and thumbnail change. The play icon keeps its current level.
        currentSong = songsStruct;
        songNameView.setText(currentSong.getNameSong());
        artistNameView.setText(currentSong.getNameArtist());
        if (!isFinishing()) {
            Glide.with(this).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.img_item_song).thumbnail(0.3f).into(songBackgroundView);
        }
    }

    public void startProgressUpdates() {
        // Does nothing without the service. The bar takes the media player's duration and position
        // in milliseconds, and the runnable runs one second later.
        if(Service_Music.getInstance() == null) {return;}
        int duration = Service_Music.getInstance().mediaPlayer.getDuration();
        int current = Service_Music.getInstance().mediaPlayer.getCurrentPosition();
        try {
            seekBar.setMax(duration);
            seekBar.setProgress(current);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(progressRunnable, 1000);
    }

    @Override
    public void onSongUpdated(SongsMusicStruct songsStruct) {
    }

    @Override
    public void onBackClicked() {
        // With the panel collapsed, a non-content fragment in front is replaced by the content
        // fragment, which removes the fragment under the current tag, and an ads_in_app ad is
        // loaded. With the panel open, back only collapses it.
        if (slidingPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            if (!AppState.currentTag.equals("FRG_CONTENT")) {
                showFragment(this, R.id.main_content, contentFragment, "FRG_CONTENT", AppState.currentTag, true);
                slidingPanelLayout.setVisibility(View.VISIBLE);
                AdManager.loadAd(this, "ads_in_app");
            }
            if (detailFragment != null) {
                detailFragment = null;
            }
        } else {
            slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void onPreviousSong(SongsMusicStruct songsStruct) {
        // Like onSongCompleted, this updates only currentSong and the mini player.
        currentSong = songsStruct;
        songNameView.setText(currentSong.getNameSong());
        artistNameView.setText(currentSong.getNameArtist());
        if (!isFinishing()) {
            Glide.with(this).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.img_item_song).thumbnail(0.3f).into(songBackgroundView);
        }
    }

    @Override
    public void onCreatePlaylistClicked() {
        final CreatePlaylistDialog playlistDialog = new CreatePlaylistDialog(this);
        playlistDialog.setListener(new PlaylistNameCallback(this, playlistDialog));
        playlistDialog.show();
        // ShowKeyboardRunnable runs 200 ms after the dialog is shown, on a new Handler.
        new Handler().postDelayed(new ShowKeyboardRunnable(this, playlistDialog), 200);
    }

    public void addToFavorites(SongsMusicStruct songsMusicStruct) {
        // A null song or a null id is ignored. Otherwise the song is matched by id against
        // playlistSongs, and a duplicate leads to no playlist call.
        if(songsMusicStruct == null || songsMusicStruct.getIdSong() == null) {return;}
        boolean exists = false;
        for (int i = 0; i < playlistSongs.size(); i++) {
            if (songsMusicStruct.getIdSong().equals(playlistSongs.get(i).getIdSong())) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            String favoriteName = getResources().getString(R.string.favorites);
            // The playlist is named from the favorites string resource. PlaylistSongsCallback
            // receives the song, so the song is handled after the playlist call completes.
            PlaylistMembers.createPlaylist(this, favoriteName, new PlaylistSongsCallback(this, songsMusicStruct));
        }
    }

    @Override
    public void onSearchClicked() {
        showAllSongs(true, -1);
    }

    /**
     * Removes the song from the stored favorites playlist and reloads playlistSongs from it. When
     * no favorites id is stored (-1), the content fragment just receives the current list again.
     */
    public void addSongToPlaylist(SongsMusicStruct songsMusicStruct) {
        if (songsMusicStruct != null) {
            long favoriteId = AppPreferences.getFavoritePlaylistId(this);
            if (favoriteId != -1) {
                PlaylistMembers.removeFromPlaylist(this, songsMusicStruct.getIdSong(), favoriteId);
                playlistSongs = PlaylistSongs.getPlaylistSongs(this, favoriteId);
            }
            contentFragment.setSongs(playlistSongs);
        }
    }

    @Override
    public void onRemoveAdsClicked() {
        showRemoveAdsDialog();
    }

    @Override
    public void onRefresh() {
        // Exceptions from the fragment are only printed, so a failed refresh leaves the screen as
        // it is.
        try {
            contentFragment.onPrepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the market scheme first. A toast is shown only when the web fallback also fails.
     */
    public void openStoreListing() {
        Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NEW_TASK opens the store in its own task instead of on top of this activity's stack.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(marketIntent);
            return;
        } catch (ActivityNotFoundException e) {
            // No market app; fall back to the web store below
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e2) {
            Toast.makeText(this, getResources().getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOpen() {
        contentFragment.onRelease();
    }

    @Override
    public void onClose() {
        contentFragment.onRefresh();
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first look at the result, and results it does not handle
        // go to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The cases are checked in order. First an open panel, by hiding the playlist view when it
        // is attached and otherwise collapsing the panel. Then a non-content screen, handled
        // through onBackClicked. Then exit: it finishes at once when rated, and otherwise either
        // shows the rate dialog and stays, or counts and finishes. For example, with an interval
        // of 10, a count of 9 becomes 10 and the app exits; the next exit attempt shows the
        // dialog.
        if (!AppState.currentTag.equals("FRG_EQUALIZER")) {
            if (slidingPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                if (PlaylistPlayingView.getInstance() != null && PlaylistPlayingView.getInstance().isAttached()) {
                    playSongFragment.hidePlaylist();
                } else {
                    slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            } else if (!contentFragment.isVisible()) {
                onBackClicked();
            } else if (AppPreferences.isRated(this)) {
                finish();
            } else {
                if (rateDialogInterval != -1 && AppPreferences.getBackRateCount(this) == rateDialogInterval) {
                    showRateDialog();
                } else {
                    AppPreferences.incrementBackRateCount(this);
                    finish();
                }
            }
        } else {
            // The equalizer is closed by tag, and the tag returns to the detail screen when a
            // detail fragment is held, or to the content otherwise. The back press still counts
            // toward the rate dialog but never finishes.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.in_from_right_style1, R.anim.out_to_left);
            Fragment oldFragment = fragmentManager.findFragmentByTag("FRG_EQUALIZER");
            if (oldFragment != null) {
                fragmentTransaction.remove(oldFragment);
            }
            AppState.currentTag = detailFragment == null ? "FRG_CONTENT" : "FRG_DETAIL_ITEM";
            fragmentTransaction.commit();
            if (AppPreferences.isRated(this)) {
                return;
            }
            if (rateDialogInterval != -1 && AppPreferences.getBackRateCount(this) == rateDialogInterval) {
                showRateDialog();
            } else {
                AppPreferences.incrementBackRateCount(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps the throttle rejects are dropped for every button.
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.lnl_activity_main__bottom:
                    slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    break;
                case R.id.tv_frg_main__home:
                    break;
                case R.id.iv_activity_main__next_song:
                    if (Service_Music.getInstance() != null) {
                        Service_Music.getInstance().skipNext();
                    }
                    break;
                case R.id.iv_activity_main__back_song:
                    if (Service_Music.getInstance() != null) {
                        Service_Music.getInstance().skipPrevious();
                    }
                    break;
                case R.id.iv_activity_main__play_pause_song:
                    // With a non-empty service playlist, playback starts only when focus is
                    // granted. Otherwise the remembered song is queued through the content
                    // fragment, or the track list is refreshed when there is none.
                    if (Service_Music.getInstance() != null && Service_Music.getInstance().getPlaylist() != null
                            && Service_Music.getInstance().getPlaylist().size() >0) {
                        boolean focusGranted = Service_Music.getInstance().requestFocus();
                        if (focusGranted) {
                            Service_Music.getInstance().playCurrentSong();
                        }
                    } else {
                        if(currentSong != null) {
                            contentFragment.onSongQueued(currentSong);
                        } else {
                            contentFragment.refreshTracks();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout flags on API 16 and up, and the transparent status bar on API 21 and up, let
        // content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_main);
        try {
            // The check avoids registering twice. A registration failure is printed and the
            // activity continues.
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        } catch (org.greenrobot.eventbus.EventBusException e) {
            e.printStackTrace();
        }
        // Looked up before initFragments, because initViews and the progress methods write to it.
        seekBar = findViewById(R.id.seek_activity_main__progress);
        instance = this;
        noAdsInterval = AppPreferences.getRemoveAdsShowCount(this);
        initRemoteConfig();
        initBilling();
        initAds();
        // The favorites list must be loaded before initFragments, which passes it to MainFragment.
        playlistSongs = new ArrayList<>();
        long favoriteId = AppPreferences.getFavoritePlaylistId(this);
        if (favoriteId != -1) {
            playlistSongs = PlaylistSongs.getPlaylistSongs(this, favoriteId);
        }
        initFragments();
        AppState.activityAlive = true;
    }

    @Override
    protected void onDestroy() {
        // Listener removal and runnable removal come first, so no callback or tick touches views
        // after destruction. AdManager is reset only after the default teardown.
        MusicListeners.clearListeners();
        handler.removeCallbacks(progressRunnable);
        AppState.activityAlive = false;
        if (PlaylistPlayingView.getInstance() != null) {
            PlaylistPlayingView.getInstance().release();
        }
        instance = null;
        if(billingProcessor != null) {
            billingProcessor.d();
        }
        super.onDestroy();
        AdManager.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * storeOpenedTime of 0 means the store was not opened. When it was opened more than 15
     * seconds ago (15 * 1000 ms), the app is marked as rated, which turns off all rate-dialog
     * counting.
     */
    @Override
    protected void onResume() {
        if (storeOpenedTime > 0 && System.currentTimeMillis() - storeOpenedTime > 15 * 1000) {
            AppPreferences.setRated(this, true);
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isInForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isInForeground = false;
    }

    /**
     * Returns the field itself, so callers share the list that addSongToPlaylist replaces.
     */
    public ArrayList<SongsMusicStruct> getPlaylistSongs() {
        return playlistSongs;
    }

    @Override
    public void onQueueUpdated() {
        // Calls less than 1000 ms apart are ignored. For example, a call 400 ms after the last
        // accepted one does nothing.
        if (System.currentTimeMillis() - lastAdTime > 1000) {
            lastAdTime = System.currentTimeMillis();
            try {
                // When billing confirms remove_ads, the content is reloaded and no ad is shown.
                // When billing is unavailable or not ready, the ad is tried anyway.
                if (billingAvailable && billingReady) {
                    adsRemoved = billingProcessor.a("remove_ads");
                    if (adsRemoved) {
                        reloadContent();
                        return;
                    }
                }
                AdManager.showAd(this, "ads_in_app");
            } catch (Exception e) {
                // On failure, a visible progress bar is hidden while the activity is not
                // finishing, and the content is reloaded, so the screen does not wait on a failed
                // ad.
                if (progressBar != null && progressBar.isShown() && !isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                }
                reloadContent();
                e.printStackTrace();
                Log.e("load ads error", "AdapterDetaiItem: " + e.getMessage());
            }
        }
    }

}
