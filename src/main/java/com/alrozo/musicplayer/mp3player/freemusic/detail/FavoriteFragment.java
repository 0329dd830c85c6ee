/*
 * Shows the songs of the favorite playlist whose id is stored in preferences, and switches between
 * a "no favorites" message and the play-all and favorite headers depending on whether that list is
 * empty. onCreateView binds the views and then builds the list, so the visibility changes in
 * setupList and replaceSongs rely on bindViews having run first. A tap on a row or on play-all
 * goes through a small listener object back to playSongs. playSongs gives the list to the running
 * music service, or starts the service and retries after 200 ms through DelayedPlayTask. While
 * registered with MusicListeners, from attach to destroy, the fragment redraws its rows on each
 * playback event and removes a song on onSongUpdated.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongDetailAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.RefreshListener;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistSongs;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment implements SongListener {
    private View rootView;

    private RecyclerView favoriteList;
    private TextView noFavoriteText;
    private TextView playAllText;
    private TextView favoriteText;

    /**
     * Package-private so the click listener classes can read it. It is assigned in setupList, and
     * afterwards only changed in place by replaceSongs and onSongUpdated.
     */
    ArrayList<SongsMusicStruct> songs;
    private SongDetailAdapter songAdapter;

    private void bindViews() {
        favoriteList = rootView.findViewById(R.id.rcv_fragment_favorote__list_favorite);

        noFavoriteText = rootView.findViewById(R.id.tv_fragment_favorote__no_favorite);
        playAllText = rootView.findViewById(R.id.tv_fragment_favorote__play_all);
        favoriteText = rootView.findViewById(R.id.tv_fragment_favorote__favorite);

        // Starts in the non-empty state; setupList recomputes these right afterwards from the
        // loaded list.
        noFavoriteText.setVisibility(View.GONE);
        playAllText.setVisibility(View.VISIBLE);
        favoriteText.setVisibility(View.VISIBLE);
    }

    private void setupList() {
        songs = new ArrayList<>();
        // -1 means no favorite playlist id is stored, so songs stays empty and the no-favorite
        // message is shown.
        long idPlaylist = AppPreferences.getFavoritePlaylistId(getContext());
        if (idPlaylist != -1) {
            songs = PlaylistSongs.getPlaylistSongs(getContext(), idPlaylist);
        }

        if (songs.size() == 0) {
            noFavoriteText.setVisibility(View.VISIBLE);
            playAllText.setVisibility(View.GONE);
            favoriteText.setVisibility(View.GONE);
        } else {
            noFavoriteText.setVisibility(View.GONE);
            playAllText.setVisibility(View.VISIBLE);
            favoriteText.setVisibility(View.VISIBLE);
        }

        songAdapter = new SongDetailAdapter(getContext(), songs);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        favoriteList.setLayoutManager(layoutManager);
        favoriteList.setAdapter(songAdapter);

        songAdapter.setListener(new FavoriteSongClickListener(this));

        playAllText.setOnClickListener(new PlayAllClickListener(this));
    }

    @Override
    public void onSongSelected(SongsMusicStruct song) {
        if (songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills songs in place instead of swapping the reference, so the list object built in
     * setupList stays the one the listeners read. songs must already be non-null, so call this
     * only after onCreateView. Example: an empty result shows the no-favorite message and hides
     * play-all and the favorite header.
     */
    public void replaceSongs(ArrayList<SongsMusicStruct> result) {
        songs.clear();
        songs.addAll(result);
        if (songs != null) {
            if (songs.size() == 0) {
                noFavoriteText.setVisibility(View.VISIBLE);
                playAllText.setVisibility(View.GONE);
                favoriteText.setVisibility(View.GONE);
            } else {
                noFavoriteText.setVisibility(View.GONE);
                playAllText.setVisibility(View.VISIBLE);
                favoriteText.setVisibility(View.VISIBLE);
            }
            if (songAdapter != null) {
                favoriteList.removeAllViews();
                songAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * With a running service the list is handed over at once. Otherwise the service is started and
     * DelayedPlayTask tries the handover again after 200 ms. Any exception while starting is
     * swallowed, and nothing plays in that case.
     */
    public void playSongs(ArrayList<SongsMusicStruct> result, int position) {
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(result, position);
        } else {
            try {
                Intent serviceIntent = new Intent(getContext(), Service_Music.class);
                getContext().startService(serviceIntent);
                // The service is not running yet; hand over the playlist once it has started
                new Handler().postDelayed(new DelayedPlayTask(this, result, position), 200);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSongResumed(SongsMusicStruct song) {
        if (songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongPaused(SongsMusicStruct song) {
        if (songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongStopped(SongsMusicStruct song) {
        if (songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongCompleted(SongsMusicStruct song) {
        if (songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first song whose id equals the updated song's id, then stops. For example,
     * ids [a, b, a] with an update for a leave [b, a]. With no match the list is left unchanged.
     */
    @Override
    public void onSongUpdated(SongsMusicStruct song) {
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getIdSong().equals(song.getIdSong())) {
                songs.remove(i);
                songAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onPreviousSong(SongsMusicStruct song) {
        if (songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The host context must implement RefreshListener, or the cast throws ClassCastException. The
     * registration made here is undone in onDestroy.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((RefreshListener) context).onRefresh();
        MusicListeners.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        // bindViews must run first, because setupList changes the visibility of the views it looks
        // up.
        bindViews();
        setupList();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicListeners.removeListener(this);
    }
}
