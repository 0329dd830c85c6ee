/*
 * A panel that lists a playlist and plays a tapped song, kept as one shared view that obtain
 * inflates on first use and release forgets. show adds it to a parent and refills the list the
 * adapter was built with; detach removes it and tells the PlaylistCallback. Row taps reach
 * playSong through PlaylistItemClickListener, a left swipe reaches the ChangeTouchListener through
 * PlaylistCloseHandler, and touch events report finger-down state to the same listener. The
 * SongListener callbacks redraw the rows when playback changes.
 */
package com.alrozo.musicplayer.mp3player.freemusic.view_and_support;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongsAdapter2;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

public class PlaylistPlayingView extends RelativeLayout implements SongListener {

    private RecycleViewSwipeToLeftClose recyclerView;
    private SongsAdapter2 adapter;
    /**
     * Created once in initRecycler and handed to SongsAdapter2; show refills this same object in
     * place instead of assigning a new list.
     */
    ArrayList<SongsMusicStruct> songs;
    private ViewGroup parent;
    private boolean attached = false;
    private PlaylistCallback callback;
    private boolean touching = false;
    private int selectedPosition = -1;
    private Context context;
    /**
     * Set only by obtain and cleared by release; getInstance returns null outside that span.
     */
    private static PlaylistPlayingView instance;
    ChangeTouchListener changeTouchListener;

    public PlaylistPlayingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public PlaylistPlayingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PlaylistPlayingView(Context context) {
        super(context);
        this.context = context;
    }

    private void initRecycler() {
        recyclerView = findViewById(R.id.rcv_fragment_playing_playlist__songs);
        songs = new ArrayList<>();
        adapter = new SongsAdapter2(getContext(), true, true, songs);
        adapter.setItemClickListener(new PlaylistItemClickListener(this));
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // PlaylistCloseHandler reads changeTouchListener when the swipe happens, so setChangeTouch
        // may be called after this.
        recyclerView.setCloseListener(new PlaylistCloseHandler(this));

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // songs and adapter stay null until this runs, so methods using them need an inflated
        // view.
        initRecycler();
    }

    public static PlaylistPlayingView getInstance() {
        return instance;
    }

    public void playSong(ArrayList<SongsMusicStruct> songs, int position) {
        // With the service running, the playlist goes straight to setPlaylist; otherwise the
        // service is started and the same call is tried once after a delay.
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(songs, position);
        } else {
            try {
                Intent myIntent = new Intent(getContext(), Service_Music.class);
                myIntent.putExtra("TAB", "TAB_SONG");

                myIntent.putExtra("SONG_POSITION", position);
                // The Handler is made on the calling thread, so PlayDelayedTask runs on that
                // thread's looper 200 ms later.
                getContext().startService(myIntent);
                // give the service time to start before handing it the playlist
                new Handler().postDelayed(new PlayDelayedTask(this, songs, position), 200L);
            } catch (Exception e) {
            }
        }
    }

    private void refreshAdapter() {
        attached = true;
        adapter.updateSongs(songs);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates only when no instance exists; later calls return the same view and ignore the
     * context and parent given. attachToRoot is false, so the view is not yet in parent.
     */
    public static PlaylistPlayingView obtain(Context context, ViewGroup parent) {
        if (instance == null) {
            instance = (PlaylistPlayingView) LayoutInflater.from(context)
                    .inflate(R.layout.view_playing_playlist, parent, false);
        }
        return instance;
    }

    public void show(ArrayList<SongsMusicStruct> songs, String albumUrl, ViewGroup parent) {
        // The caller's songs are copied after addView succeeds, so later changes to the caller's
        // list don't reach the rows.
        try {
            parent.addView(this);
            this.parent = parent;
            this.songs.clear();
            this.songs.addAll(songs);
            refreshAdapter();
        } catch (IllegalStateException e) {
            // addView throws IllegalStateException when the view already has a parent; detaching
            // from the remembered parent, which also fires onDetached, and calling show again
            // retries the add.
            detach();
            show(songs, albumUrl, parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void detach() {
        // The callback runs even when parent is null, such as before any show.
        attached = false;
        try {
            if (parent != null) parent.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onDetached();
        }
    }

    public void release() {
        // The view stays wherever it is; the next obtain inflates a fresh one.
        parent = null;
        instance = null;
    }

    @Override
    public void onSongSelected(SongsMusicStruct songSelected) {
        // Skipped while the list is empty or the adapter isn't built.
        if (songs != null && songs.size() > 0 && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPreviousSong(SongsMusicStruct song) {
        if (songs != null && songs.size() > 0 && adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onSongCompleted(SongsMusicStruct song) {
        if (songs != null && songs.size() > 0 && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongResumed(SongsMusicStruct song) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSongPaused(SongsMusicStruct song) {
        adapter.notifyDataSetChanged();
    }

    public void setCallback(PlaylistCallback callback) {
        this.callback = callback;
    }


    public boolean isAttached() {
        return attached;
    }

    @Override
    public void onSongStopped(SongsMusicStruct song) {
        if (songs != null && songs.size() > 0 && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongUpdated(SongsMusicStruct song) {
        if (songs != null && songs.size() > 0 && adapter != null) {
            // Hands the list to the adapter again before redrawing, unlike the other callbacks.
            adapter.updateSongs(songs);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is compared unmasked, so only DOWN, UP and CANCEL change touching; MOVE and
        // secondary-pointer events keep the last value.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                touching = false;
                break;
            }
        }
        if (changeTouchListener != null) {
            changeTouchListener.setTouching(touching);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setChangeTouch(ChangeTouchListener changeTouch) {
        this.changeTouchListener = changeTouch;
    }
}
