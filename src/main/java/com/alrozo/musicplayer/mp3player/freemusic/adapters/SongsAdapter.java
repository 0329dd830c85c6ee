/*
 * Feeds a RecyclerView with one header row followed by every song. setSongs sorts the given list
 * by title for the rows, then copies it into recentSongs sorted newest first for the header's
 * three tiles. Row positions are offset by one for the header, so position p shows allSongs.get(p
 * - 1). Taps go out through small listener classes that hold this adapter and read listener,
 * allSongs or recentSongs at click time. The header listeners shown here skip the call while
 * listener is null.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SortModel;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also implements SectionIndexer, whose methods here look up songs by the first letter of the
 * title.
 */
public class SongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    Context context;
    /**
     * Title-sorted songs shown as rows; after setSongs this is the caller's own list, sorted in
     * place.
     */
    ArrayList<SongsMusicStruct> allSongs;
    /**
     * The same songs as allSongs, kept in a separate list ordered newest added first; the header
     * reads its first three entries.
     */
    ArrayList<SongsMusicStruct> recentSongs;
    private List<SortModel> sortedModels = null;
    /**
     * Receives play requests from the header tile listeners; it may be null, and those listeners
     * then do nothing.
     */
    SongActionListener listener;

    public SongsAdapter(Context mContext) {
        this.context = mContext;
        this.allSongs = new ArrayList<>();
        this.recentSongs = new ArrayList<>();
    }

    public void onViewAttached(View view) {
    }

    public void setListener(SongActionListener listener) {
        this.listener = listener;
    }

    /**
     * Exceptions are printed and swallowed. If the name sort throws, allSongs already refers to
     * the new list but recentSongs keeps its old contents.
     */
    public void setSongs(ArrayList<SongsMusicStruct> songs) {
        try {
            this.allSongs = songs;
            Collections.sort(this.allSongs, new NameComparator(SongsAdapter.this));
            this.recentSongs.clear();
            // recentSongs is cleared and refilled rather than replaced, so it stays a list
            // distinct from allSongs, and sorting it by date leaves the title order intact.
            this.recentSongs.addAll(songs);
            sortRecentByDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sortRecentByDate() {
        try {
            Collections.sort(this.recentSongs, new DateAddedComparator(SongsAdapter.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // one extra row for the header at position 0
    @Override
    public int getItemCount() {
        return allSongs.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Shifts the position by one to skip the header before delegating to the base
        // implementation.
        return super.getItemId(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 a song row; onCreateViewHolder inflates layouts by these
        // same values.
        if (position == 0)
            return 0;
        return 1;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < allSongs.size(); i++) {
            // Compares the uppercased first char of each title with sectionIndex - 1 as a char
            // code: sectionIndex 66 finds the first title starting with 'A' (65). The result is an
            // index into allSongs, not an adapter position, which would be one higher. An empty
            // title makes charAt(0) throw.
            if (allSongs.get(i).getNameSong().toUpperCase().charAt(0) == (sectionIndex - 1)) {
                return i;
            }
        }
        // Returns -1 when no title matches.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns 0 while sortedModels is null, its initial value; otherwise it returns the char
        // code of the sort letter for the song at position, shifted past the header.
        return sortedModels == null ? 0 : sortedModels.get(position - 1).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied.
        return new Object[0];
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SongCheckViewHolder) {
            // The selected song is drawn in blue, with the level meter shown in place of the more
            // button; other rows get white text and the more button.
            if (allSongs.get(position - 1).isSelected()) {

                ((SongCheckViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SongCheckViewHolder) holder).artistText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SongCheckViewHolder) holder).vuMeter.setColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SongCheckViewHolder) holder).vuMeter.setVisibility(View.VISIBLE);
                ((SongCheckViewHolder) holder).moreButton.setVisibility(View.GONE);
                ((SongCheckViewHolder) holder).nameText.setSelected(true);

                // Even for the selected song, the meter is hidden and paused and the more button
                // returns when the music service is absent or not playing; only active playback
                // keeps the meter running.
                if (Service_Music.getInstance() == null || !Service_Music.getInstance().isPlaying()) {
                    ((SongCheckViewHolder) holder).vuMeter.setVisibility(View.GONE);
                    ((SongCheckViewHolder) holder).moreButton.setVisibility(View.VISIBLE);
                    ((SongCheckViewHolder) holder).vuMeter.pause(true);
                } else {
                    ((SongCheckViewHolder) holder).vuMeter.resume(true);
                }
            } else {
                ((SongCheckViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.white));
                ((SongCheckViewHolder) holder).artistText.setTextColor(context.getResources().getColor(R.color.white));
                ((SongCheckViewHolder) holder).nameText.setSelected(false);
                ((SongCheckViewHolder) holder).vuMeter.setVisibility(View.GONE);
                ((SongCheckViewHolder) holder).moreButton.setVisibility(View.VISIBLE);
            }

            ((SongCheckViewHolder) holder).nameText.setText(allSongs.get(position - 1).getNameSong());
            ((SongCheckViewHolder) holder).artistText.setText(allSongs.get(position - 1).getNameArtist());
            ((SongCheckViewHolder) holder).checkBox.setVisibility(View.GONE);
            // The checkbox stays hidden, but its state is still set from the song, so a recycled
            // row does not carry over the previous song's check.
            if (allSongs.get(position - 1).isChecked()) {
                ((SongCheckViewHolder) holder).checkBox.setChecked(true);
            } else {
                ((SongCheckViewHolder) holder).checkBox.setChecked(false);
            }
            // The placeholder image shows until the album art loads.
            Glide.with(context).load(allSongs.get(position - 1).getUriAvataAlbum())
                    .placeholder(R.drawable.img_item_song)
                    .thumbnail(0.3f)
                    .into(((SongCheckViewHolder) holder).avatarView);
            ((SongCheckViewHolder) holder).itemLayout.setOnClickListener(new SongRowClickListener(this, position));
            ((SongCheckViewHolder) holder).moreButton.setOnClickListener(new SongMenuClickListener(this, position, holder));
        } else {
            // three equally sized tiles across the screen width
            int tileSize = (int) ((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._26sdp)) / 3f);
            // Example: on a screen 1080 px wide with _26sdp at 78 px, each tile is (1080 - 78) / 3
            // = 334 px square.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((HeaderViewHolder2) holder).recentView1.getLayoutParams();
            // A single LayoutParams object is applied to all three tiles, so they share it and any
            // later change to it affects every tile.
            params.width = tileSize;
            params.height = tileSize;
            ((HeaderViewHolder2) holder).recentView1.setLayoutParams(params);
            ((HeaderViewHolder2) holder).recentView2.setLayoutParams(params);
            ((HeaderViewHolder2) holder).recentView3.setLayoutParams(params);

            ((HeaderViewHolder2) holder).shufflePlayText.setOnClickListener(new ShufflePlayClickListener(this));
            ((HeaderViewHolder2) holder).playAllText.setOnClickListener(new PlayAllClickListener(this));
            // Tile content and per-tile click listeners are set by bindSongsHeader after the
            // sizing above.
            bindSongsHeader((HeaderViewHolder2) holder);
        }
    }

    /**
     * Fills up to three tiles from recentSongs, newest first: with 2 songs, tiles 1 and 2 are
     * filled and tile 3 is made invisible.
     */
    private void bindSongsHeader(HeaderViewHolder2 holder) {
        holder.recentAddedText.setText(context.getResources().getString(R.string.recently_added_tracks));
        holder.nameHeaderText.setText(context.getResources().getString(R.string.tracks));

        // With no recent songs, only the two header texts are set, and the tiles keep their
        // previous or inflated state.
        if (recentSongs == null || recentSongs.size() <= 0)
            return;
        holder.recentView1.setBigTextView(recentSongs.get(0).getNameSong());
        holder.recentView1.setSmallTextView(recentSongs.get(0).getNameArtist());
        Glide.with(context).load(recentSongs.get(0).getUriAvataAlbum())
                .placeholder(R.drawable.img_item_song)
                .thumbnail(0.3f)
                .into(holder.recentView1.getIconImg());
        // The tile body and its play icon each get their own listener; FirstSongClickListener
        // plays recentSongs.get(0).
        holder.recentView1.setOnClickListener(new FirstSongClickListener(SongsAdapter.this));
        holder.recentView1.getIconPlay().setOnClickListener(new HeaderPlayFirstListener(this));
        // Each further tile is filled only when a song exists for it, so the listeners that index
        // recentSongs at 1 and 2 are attached only when those indices exist at bind time.
        if (recentSongs.size() > 1) {
            holder.recentView2.setVisibility(View.VISIBLE);
            holder.recentView2.setBigTextView(recentSongs.get(1).getNameSong());
            holder.recentView2.setSmallTextView(recentSongs.get(1).getNameArtist());
            Glide.with(context).load(recentSongs.get(1).getUriAvataAlbum())
                    .placeholder(R.drawable.img_item_song)
                    .thumbnail(0.3f)
                    .into(holder.recentView2.getIconImg());
            holder.recentView2.setOnClickListener(new HeaderPlaySecondListener(this));
            holder.recentView2.getIconPlay().setOnClickListener(new SecondSongPlayClickListener(this));
            if (recentSongs.size() > 2) {
                holder.recentView3.setVisibility(View.VISIBLE);
                holder.recentView3.setBigTextView(recentSongs.get(2).getNameSong());
                holder.recentView3.setSmallTextView(recentSongs.get(2).getNameArtist());
                Glide.with(context).load(recentSongs.get(2).getUriAvataAlbum())
                        .placeholder(R.drawable.img_item_song)
                        .thumbnail(0.3f)
                        .into(holder.recentView3.getIconImg());
                holder.recentView3.setOnClickListener(new ThirdSongClickListener(SongsAdapter.this));
                holder.recentView3.getIconPlay().setOnClickListener(new ThirdSongPlayClickListener(SongsAdapter.this));
            } else {
                // INVISIBLE, rather than GONE, keeps the tile's space in the layout.
                holder.recentView3.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.recentView2.setVisibility(View.INVISIBLE);
            holder.recentView3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType 0 inflates the header layout, and any other value inflates a song row layout.
        if (viewType == 0) {
            View mHeaderView = inflater.inflate(R.layout.header_rcv_frm_style1, parent, false);
            return new HeaderViewHolder2(SongsAdapter.this, mHeaderView);
        } else {
            View songView = inflater.inflate(R.layout.item_tracks, parent, false);
            return new SongCheckViewHolder(SongsAdapter.this, songView);
        }
    }
}
