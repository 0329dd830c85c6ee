/*
 * Recycler adapter for ListSongTrimActivity, built on the platform's two-line list layout. Each
 * bind stores the row's song in its holder, and the holder's click hands that song to the
 * activity. The list given to the constructor is kept, not copied, so its size and order are the
 * adapter's.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.activity.ListSongTrimActivity;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.List;

/**
 * The songs to cut, each a title over its artist. A tap opens the song in the editor.
 */
public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongHolder> {
    private final ListSongTrimActivity activity;
    private final List<SongsMusicStruct> songs;

    public SongListAdapter(ListSongTrimActivity activity, List<SongsMusicStruct> songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new SongHolder(view);
    }

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        // The holder keeps the song from its latest bind, so a recycled row opens the song it
        // currently shows.
        holder.song = songs.get(position);
        holder.title.setText(holder.song.getNameSong());
        holder.artist.setText(holder.song.getNameArtist());
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /** Remembers the tapped song for the editor's title and opens its file. */
    class SongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;
        final TextView artist;
        SongsMusicStruct song;

        SongHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the two TextViews of simple_list_item_2.
            title = itemView.findViewById(android.R.id.text1);
            artist = itemView.findViewById(android.R.id.text2);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // currentSong is static and set before openEditor, so the editor can read the chosen
            // song's details.
            ListSongTrimActivity.currentSong = song;
            activity.openEditor(song.getSongpath());
        }
    }
}
