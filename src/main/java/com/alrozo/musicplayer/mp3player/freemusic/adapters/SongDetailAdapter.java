/*
 * Shows a fixed list of songs in a RecyclerView, one row per song. onCreateViewHolder and
 * onBindViewHolder delegate to the typed create and bind methods, which inflate the row and fill
 * its texts and colours. Each bind compares the row's song with the music service's current song
 * to pick the highlight colour. It also attaches a SongClickListener that reports the row position
 * to the callback set through setListener.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.TimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;

public class SongDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<SongsMusicStruct> songs;
    /**
     * Maps each song id to its list index and is filled once in the constructor; a repeated id
     * keeps its last index.
     */
    private HashMap<Long, Integer> idToPosition = new HashMap<>();

    /**
     * Package-private so that SongClickListener can read it; null until setListener is called.
     */
    SongClickCallback listener;

    public SongDetailAdapter(Context context, ArrayList<SongsMusicStruct> songs) {
        this.context = context;
        this.songs = songs;
        for (int i = 0; i < songs.size(); i++)
            idToPosition.put(songs.get(i).getIdSong(), i);
    }

    public SongViewHolder2 createSongViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View itemView = inflater.inflate(R.layout.item_song_detail_album, parent, false);
        return new SongViewHolder2(this, itemView);
    }

    @SuppressLint({"SetTextI18n"})
    public void bindSongViewHolder(@NonNull SongViewHolder2 holder, @SuppressLint("RecyclerView") int position) {
        holder.nameText.setText(this.songs.get(position).getNameSong());
        holder.artistText.setText(this.songs.get(position).getNameArtist());
        holder.durationText.setText(" " + TimeFormatter.formatDuration(this.songs.get(position).getDurationSong()));
        // Colour for the artist, duration and number texts; the name text gets its own colour in
        // each branch.
        int colorRes;
        // The currently playing song is highlighted.
        if (Service_Music.getInstance() != null && Service_Music.getInstance().getCurrentSong() != null && Service_Music.getInstance().getCurrentSong().getIdSong().equals(this.songs.get(position).getIdSong())) {
            // The condition short-circuits, so a missing service or no current song falls to the
            // white branch; ids are compared with equals, not ==.
            colorRes = R.color.blue_68c3ff;
            holder.nameText.setTextColor(this.context.getResources().getColor(R.color.blue_68c3ff));
        } else {
            holder.nameText.setTextColor(this.context.getResources().getColor(R.color.white));
            colorRes = R.color.white_90;
        }

        holder.artistText.setTextColor(this.context.getResources().getColor(colorRes));
        holder.durationText.setTextColor(this.context.getResources().getColor(colorRes));
        holder.numberText.setTextColor(this.context.getResources().getColor(colorRes));
        // A new listener on each bind captures this position, so rebinding a recycled holder
        // replaces the old listener.
        holder.itemView.setOnClickListener(new SongClickListener(this, position));
    }

    public int getItemCount() {
        return this.songs.size();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        this.bindSongViewHolder((SongViewHolder2) holder, position);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createSongViewHolder(parent, viewType);
    }

    public void setListener(SongClickCallback listener) {
        this.listener = listener;
    }
}
