/*
 * The page builds a RecyclerView in onCreateView and starts a load through MediaUtils, whose
 * TracksLoadCallback replaces the songs list and gives it to the adapter. Every play request, from
 * the adapter's row and header actions or from forwarded song events, goes to playSongs with a
 * list and a start index. playSongs hands these to Service_Music, starting the service first when
 * no instance exists. Playback-state events only redraw the rows; onSongSelected also moves the
 * selected flag. Because the adapter holds this same list, a row position is a valid index into
 * songs.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongActionListener;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongsAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The Tracks page of the main pager: every song, under a header of the three newest ones with
 * shuffle and play-all. MainFragment forwards the song events to it; it does not register itself.
 */
public class TracksFragment extends Fragment implements SongActionListener, SongListener {
    /**
     * Created in onCreateView; null until then.
     */
    RecyclerView songList;
    SongsAdapter songsAdapter;
    /**
     * Starts empty, so a play request before the first load does nothing; each load replaces the
     * whole list.
     */
    ArrayList<SongsMusicStruct> songs = new ArrayList<>();

    /**
     * Reloads every song from the device; TracksLoadCallback puts the result in the adapter.
     */
    public void refreshTracks() {
        // The result arrives later through the callback, which uses songsAdapter, so this must
        // only run once onCreateView has set the adapter.
        MediaUtils.loadSongs(getActivity(), new TracksLoadCallback(this));
    }

    /**
     * Plays the whole list starting at the given song, or at the first song when it is not in the
     * list.
     */
    public void onSongQueued(SongsMusicStruct song) {
        // indexOf gives -1 for an unknown or null song, and Math.max turns that into 0, so
        // playback then starts at the first song.
        playSongs(songs, Math.max(indexOf(song), 0));
    }

    /**
     * Flags the given song as the playing one, so the adapter highlights its row.
     */
    final void markPlaying(SongsMusicStruct song) {
        for (SongsMusicStruct item : songs) {
            // Songs are matched by id, not by reference; a null song clears every flag.
            item.setSelected(song != null && item.getIdSong().equals(song.getIdSong()));
        }
    }

    private int indexOf(SongsMusicStruct song) {
        // A null song skips the loop, so -1 is returned.
        for (int i = 0; song != null && i < songs.size(); i++) {
            if (songs.get(i).getIdSong().equals(song.getIdSong())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A running service takes the list at once; otherwise it is started and TracksPlayTask hands
     * the list over 200 ms later.
     */
    public void playSongs(ArrayList<SongsMusicStruct> list, int position) {
        // An empty list neither starts the service nor changes its playlist.
        if (list.isEmpty()) {
            return;
        }
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(list, position);
        } else {
            // The Handler is bound to the calling thread's looper, so the hand-off runs on that
            // thread after the delay.
            getContext().startService(new Intent(getContext(), Service_Music.class));
            // If the service has not registered its instance within 200 ms, TracksPlayTask drops
            // the request.
            new Handler().postDelayed(new TracksPlayTask(list, position), 200);
        }
    }

    @Override
    public void onSongPlay(SongsMusicStruct song) {
        playSongs(songs, Math.max(indexOf(song), 0));
    }

    @Override
    public void onPlayAll() {
        playSongs(songs, 0);
    }

    /**
     * Plays a shuffled copy, so the page keeps its own order.
     */
    @Override
    public void onShufflePlay() {
        // Shuffling a copy leaves songs, and with it the adapter's row order, unchanged.
        ArrayList<SongsMusicStruct> shuffled = new ArrayList<>(songs);
        Collections.shuffle(shuffled);
        playSongs(shuffled, 0);
    }

    @Override
    public void onItemSelected(int songIndex) {
        // songIndex is used as is, which relies on the adapter's rows being in the same order as
        // songs.
        playSongs(songs, songIndex);
    }

    @Override
    public void onSongSelected(SongsMusicStruct song) {
        markPlaying(song);
        // The adapter is null before onCreateView, so events arriving earlier only update the
        // flags.
        if (songsAdapter != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongResumed(SongsMusicStruct song) {
        // Resume, pause, stop, completion and previous-song events leave the flags as they are and
        // only redraw.
        if (songsAdapter != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongPaused(SongsMusicStruct song) {
        if (songsAdapter != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongStopped(SongsMusicStruct song) {
        if (songsAdapter != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongCompleted(SongsMusicStruct song) {
        if (songsAdapter != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A song was changed or deleted on the device, so the list is loaded again.
     */
    @Override
    public void onSongUpdated(SongsMusicStruct song) {
        // The whole list is reloaded rather than the one entry patched.
        refreshTracks();
    }

    @Override
    public void onPreviousSong(SongsMusicStruct song) {
        if (songsAdapter != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        songList = new RecyclerView(getContext());
        songList.setLayoutManager(new LinearLayoutManager(getContext()));
        songsAdapter = new SongsAdapter(getContext());
        // The listener is set before the load starts, so row actions reach this fragment from the
        // first display.
        songsAdapter.setListener(this);
        songList.setAdapter(songsAdapter);
        // A load starts every time the view is created, for example after the page returns from
        // the back stack.
        refreshTracks();
        return songList;
    }
}
