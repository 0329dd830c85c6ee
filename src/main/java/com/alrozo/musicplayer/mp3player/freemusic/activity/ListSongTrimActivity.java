/*
 * Shows a list screen for picking songs to trim: a vertical RecyclerView, two centre-cropped
 * background images and a back button that closes the screen. onCreate sets a full-screen layout,
 * stores the static instance, resets trimState, binds the views and starts a DefaultArtLoader for
 * the app background. Each onResume shows the progress bar and posts a DelayedStartRunnable two
 * seconds later. setBlurredBackground only acts after initViews has bound both background views.
 * openEditor hands a file path to RingdroidEditActivity.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.ProgressBar;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapter.SongListAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.animation.AnimationLoader;
import com.alrozo.musicplayer.mp3player.freemusic.loader.DefaultArtLoader;
import com.alrozo.musicplayer.mp3player.freemusic.ads.AdsManager;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

/**
 * instance is set to the newest created screen in onCreate and is never cleared in this class.
 */
public class ListSongTrimActivity extends AppCompatActivity implements View.OnClickListener {
    Bitmap background;
    AnimationSet alphaInAnimation;
    AnimationSet alphaOutAnimation;
    /**
     * Reset to 0 on every onCreate.
     */
    public static short trimState;
    ArrayList<SongsMusicStruct> songList = new ArrayList<>();
    Uri songUri;
    public static ListSongTrimActivity instance;
    private ImageView backButton;
    RecyclerView recyclerView;
    public SongListAdapter adapter;
    ImageView backgroundImage1;
    ImageView backgroundImage2;
    public static SongsMusicStruct currentSong;
    ProgressBar progressBar;
    int selectedIndex = 1;

    /**
     * Must run after setContentView, since findViewById finds no views before a layout is set.
     */
    private void initViews() {
        this.recyclerView = findViewById(R.id.rcv_trim_song);
        backButton = findViewById(R.id.imgBackMp3cutter);
        backButton.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        backgroundImage1 = findViewById(R.id.img_main_activity__background_01_trim);
        backgroundImage2 = findViewById(R.id.img_main_activity__background_02_trim);
        backgroundImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Each call posts a further runnable on a new Handler, so every resume queues another delayed
     * start 2000 ms later; earlier posts are not cancelled here.
     */
    private void scheduleNextScreen() {

        new Handler().postDelayed(new DelayedStartRunnable(this), 2000L);

    }


    /**
     * The casts need each loaded animation to be an AnimationSet, or a ClassCastException is
     * thrown.
     */
    private void loadAnimations() {
        this.alphaInAnimation = (AnimationSet) AnimationLoader.load(this, R.anim.anim_alpha_in);
        this.alphaOutAnimation = (AnimationSet) AnimationLoader.load(this, R.anim.anim_alpha_out);
    }

    /**
     * Returns without work when the bitmap is null or either background view is still unbound.
     * Otherwise the bitmap and this activity go to a BlurBackgroundTask.
     */
    public void setBlurredBackground(Bitmap background) {
        if (backgroundImage1 == null || backgroundImage2 == null || background == null) {
            return;
        }
        new BlurBackgroundTask(this, background).execute();
    }


    /**
     * The extension is the text after the last dot, or the whole trimmed path if there is none.
     * Both branches open RingdroidEditActivity, the one editor, with request code 111. Any
     * exception, such as a null url, is only printed and no editor opens.
     */
    public void openEditor(String url) {
        try {
            if (url.trim().substring(url.trim().lastIndexOf(".") + 1, url.trim().length()).equals("wav")) {
                Intent intent = new Intent(this, RingdroidEditActivity.class);
                intent.putExtra("song_path", url);
                startActivityForResult(intent, 111);
            }else if(!(url.trim().substring(url.trim().lastIndexOf(".") + 1, url.trim().length()).equals("wav"))){
                Intent intent = new Intent(this, RingdroidEditActivity.class);
                intent.putExtra("song_path", url);
                startActivityForResult(intent, 111);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only the back button is handled; clicks from any other view do nothing.
     */
    public void onClick(View v) {
        if (v == this.backButton) {
            finish();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The layout draws under the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout is set before initViews and the progress bar lookup, which both depend on its
        // views.
        setContentView(R.layout.activity_list_trim);
        instance = this;
        trimState = 0;
        loadAnimations();
        initViews();
        progressBar = findViewById(R.id.prbTrim);
        Resources res = getResources();
        // Asks for the app background drawable at 300 by 300, with a listener that holds this
        // activity.
        new DefaultArtLoader(res, R.drawable.background_app, 300, 300, new BackgroundLoadListener(this))
                .execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ads are paused and resumed in step with this screen's lifecycle.
        AdsManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.resume();
        Log.d("mnknmnbk", "onResume: s\u1ea5ddsaasd");
        // Shown on every resume, before the delayed start is scheduled.
        progressBar.setVisibility(View.VISIBLE);
        scheduleNextScreen();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
