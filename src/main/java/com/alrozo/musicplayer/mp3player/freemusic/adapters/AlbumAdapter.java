/*
 * A BaseAdapter for a grid. Cells are inflated once and reused through a view-holder tag, text
 * comes from the album model, and Glide loads the covers. Item ids are album ids, and the click
 * listener is rebuilt on every getView with that call's position.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;

import java.util.ArrayList;

/**
 * Album cells of AlbumFragment's grid, in the loader's order. A tapped cell reports its index in
 * albums to the PositionListener.
 */
public class AlbumAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts empty, so getCount is 0 until setAlbums runs.
     */
    ArrayList<AlbumMusicMusicStruct> albums = new ArrayList<>();
    PositionListener listener;

    public AlbumAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself.
     */
    public void setAlbums(ArrayList<AlbumMusicMusicStruct> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    public void setCallback(PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the album's own id, so an id follows its album rather than its position.
        return albums.get(position).getIdAlbum();
    }

    /**
     * A recycled cell keeps its AlbumViewHolder as its tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
            holder = new AlbumViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        AlbumMusicMusicStruct album = albums.get(position);
        holder.nameText.setText(album.getNameAlbum());
        holder.artistText.setText(album.getAlbArtist());
        // Shows img_item_song until the cover loads, with a thumbnail at 0.3 of the full size
        // requested first.
        Glide.with(context).load(album.getUriAlbum()).placeholder(R.drawable.img_item_song).thumbnail(0.3f).into(holder.avatar);
        // A new listener with this call's position keeps a reused cell from reporting the index it
        // had before.
        holder.parentLayout.setOnClickListener(new ItemClickListener(this, position));
        return convertView;
    }
}
