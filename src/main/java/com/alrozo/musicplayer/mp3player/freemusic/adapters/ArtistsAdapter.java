/*
 * Feeds a RecyclerView with a header row at position 0 followed by one row per artist, so every
 * artist position is offset by one. setArtists keeps the caller's list for the rows and a sorted
 * copy for the header, which shows up to three artists as tiles wired to the artist click listener
 * classes. An optional banner view set through setHeaderView is moved into the first artist row,
 * or into the header when there are no artists. Fast-scroll lookups come from SectionIndexer over
 * the artist names.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.annotation.SuppressLint;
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
import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SortModel;
import com.alrozo.musicplayer.mp3player.freemusic.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArtistsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements android.widget.SectionIndexer {

    /**
     * Copy of the artist list reordered by DateAddedComparator2; in this class only its first
     * three entries are read, for the header tiles.
     */
    ArrayList<ArtistMusicStruct> displayedArtists;
    ArtistItemListener listener;
    /**
     * Banner view moved between containers; a view can have only one parent, so it is detached
     * before each add.
     */
    private View headerView;
    private Context context;
    /**
     * List as passed to setArtists; the rows and the item count read it, so adapter row i + 1
     * shows entry i.
     */
    private ArrayList<ArtistMusicStruct> artistSource;
    /**
     * Number of rows before the row that hosts the banner; with 0 the banner lands at position 1.
     */
    private int headerCount = 0;
    /**
     * Never assigned in this class, so it stays null and getSectionForPosition returns 0.
     */
    private List<SortModel> sortModels = null;

    public ArtistsAdapter(Context context) {
        this.context = context;
        artistSource = new ArrayList<>();
        displayedArtists = new ArrayList<>();
    }

    private void sortArtists() {
        Collections.sort(displayedArtists, new DateAddedComparator2(this));
    }
    
    /**
     * Shows a tile only if an artist exists at its index: with two artists, tiles one and two are
     * visible and tile three is INVISIBLE, so it keeps its space in the row.
     */
    private void bindHeader(HeaderViewHolder3 holder) {
        holder.recentAddedTitle.setText(context.getResources().getString(R.string.recently_added_artists));  // title
        holder.headerName.setText(context.getResources().getString(R.string.artists));   // name header
        if (displayedArtists != null) {
            if (displayedArtists.size() > 0) {
                holder.recentView1.setVisibility(View.VISIBLE);
                holder.recentView1.setBigTextView(displayedArtists.get(0).getStrArtist());
                holder.recentView1.getSmallTextView().setVisibility(View.GONE);
                Glide.with(context)
                        .load(displayedArtists.get(0).getUriString())
                        .placeholder(R.drawable.img_item_song)
                        .thumbnail(0.3f)
                        .into(holder.recentView1.getIconImg());
                // The tile and its play icon each get their own listener built with this adapter.
                holder.recentView1.setOnClickListener(new FirstArtistClickListener(this));
                holder.recentView1.getIconPlay().setOnClickListener(new FirstArtistPlayClickListener(this));
                if (displayedArtists.size() > 1) {
                    holder.recentView2.setVisibility(View.VISIBLE);
                    holder.recentView2.setBigTextView(displayedArtists.get(1).getStrArtist());
                    holder.recentView2.getSmallTextView().setVisibility(View.GONE);
                    Glide.with(context)
                            .load(displayedArtists.get(1).getUriString())
                            .placeholder(R.drawable.img_item_song)
                            .thumbnail(0.3f)
                            .into(holder.recentView2.getIconImg());
                    holder.recentView2.setOnClickListener(new SecondArtistClickListener(this));
                    holder.recentView2.getIconPlay().setOnClickListener(new SecondArtistPlayClickListener(this));
                    if (displayedArtists.size() > 2) {
                        holder.recentView3.setVisibility(View.VISIBLE);
                        holder.recentView3.setBigTextView(displayedArtists.get(2).getStrArtist());
                        holder.recentView3.getSmallTextView().setVisibility(View.GONE);
                        Glide.with(context)
                                .load(displayedArtists.get(2).getUriString())
                                .placeholder(R.drawable.img_item_song)
                                .thumbnail(0.3f)
                                .into(holder.recentView3.getIconImg());
                        holder.recentView3.setOnClickListener(new ThirdArtistClickListener(this));
                        holder.recentView3.getIconPlay().setOnClickListener(new ThirdArtistPlayClickListener(this));
                    } else {
                        holder.recentView3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.recentView2.setVisibility(View.INVISIBLE);
                    holder.recentView3.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.recentView1.setVisibility(View.INVISIBLE);
                holder.recentView2.setVisibility(View.INVISIBLE);
                holder.recentView3.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Stores the banner and refreshes the row that should host it: position headerCount + 1 (1 by
     * default) when at least one artist exists, otherwise the header at 0.
     */
    public void setHeaderView(View view) {
        headerView = view;
        int index = 0;
        if (getItemCount() >= 2) {
            index = headerCount + 1;
        }
        notifyItemChanged(index);
    }

    public void setListener(ArtistItemListener artistItemListener) {
        this.listener = artistItemListener;
    }

    /**
     * Rows read the given list directly, so later changes the caller makes to it show up in rows,
     * while the header reads the sorted copy made here. No notify call is made here.
     */
    public void setArtists(ArrayList<ArtistMusicStruct> artists) {
        this.artistSource = artists;
        displayedArtists.clear();
        displayedArtists.addAll(artists);
        sortArtists();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; with no artists the count is 1.
        return artistSource.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Shifts the position past the header before delegating to the base implementation.
        return super.getItemId(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 0) and all others are artist rows (type 1), matching the
        // cases in onCreateViewHolder.
        switch (position) {
            case 0:
                return 0;
            default:
                return 1;
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the index of the first artist whose uppercased first character equals
        // sectionIndex - 1, skipping null or empty names; e.g. sectionIndex 66 matches names
        // starting with 'A' (65). The result indexes artistSource, not the adapter, and is -1 when
        // nothing matches.
        for (int i = 0; i < artistSource.size(); i++) {
            String name = artistSource.get(i).getStrArtist();
            if (name != null && !name.equals("")) {
                if (name.toUpperCase().charAt(0) == sectionIndex - 1) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // With sortModels set, the entry at position - 1 gives the section as the char code of its
        // first sort letter.
        return sortModels == null ? 0 : sortModels.get(position - 1).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied.
        return new Object[0];
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Artist rows read artistSource at position - 1 because position 0 is the header.
        if (holder instanceof ArtistViewHolder) {
            ((ArtistViewHolder) holder).nameText.setText(artistSource.get(position - 1).getStrArtist());
            ((ArtistViewHolder) holder).albumCountText.setText(artistSource.get(position - 1).getNumberAlbumOfArtist() + " Album");
            ((ArtistViewHolder) holder).songCountText.setText(artistSource.get(position - 1).getNumberSongOfArtist() + " Song");
            // Cover art loads asynchronously, showing the placeholder and then a thumbnail at 30%
            // of the full size.
            Glide.with(context)
                    .load(artistSource.get(position - 1).getUriString())
                    .placeholder(R.drawable.img_item_song)
                    .thumbnail(0.3f)
                    .into(((ArtistViewHolder) holder).cover);
            ((ArtistViewHolder) holder).itemView.setOnClickListener(new ArtistItemClickListener(this, position));
            if (getItemCount() < 2) {
                return;
            }
            // Only the row at headerCount + 1 hosts the banner; any other recycled row hides its
            // container so it does not keep showing it.
            if (position == headerCount + 1 && headerView != null) {
                ((ArtistViewHolder) holder).bannerContainer.setVisibility(View.VISIBLE);
                // Detach the banner from the container it was last added to.
                if (headerView.getParent() != null) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                // If it is still attached, the add is skipped, since addView throws for a view
                // that already has a parent.
                if (headerView.getParent() != null) {
                    return;
                }
                ((ArtistViewHolder) holder).bannerContainer.removeAllViews();
                ((ArtistViewHolder) holder).bannerContainer.addView(headerView);
            } else {
                ((ArtistViewHolder) holder).bannerContainer.setVisibility(View.GONE);
            }
        } else if (holder instanceof HeaderViewHolder3) {
            // Each tile is a square of (screen width - _26sdp) / 3 so three fit across; e.g. a
            // 1080 px screen with a 78 px dimension gives 334 px tiles.
            int size = (int) ((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._26sdp)) / 3);  // iconImg width -- 3 images / screen
            // The LayoutParams object of the first tile is applied to all three, so they share one
            // width and height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((HeaderViewHolder3) holder).recentView1.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            ((HeaderViewHolder3) holder).recentView1.setLayoutParams(layoutParams);
            ((HeaderViewHolder3) holder).recentView2.setLayoutParams(layoutParams);
            ((HeaderViewHolder3) holder).recentView3.setLayoutParams(layoutParams);
            bindHeader((HeaderViewHolder3) holder);
            // With no artist rows, the banner goes into the header's own container instead.
            if (getItemCount() == 1) {
                ((HeaderViewHolder3) holder).bannerContainer.setVisibility(View.VISIBLE);
                if (headerView != null) {
                    if (headerView.getParent() != null) {
                        ((ViewGroup) headerView.getParent()).removeView(headerView);
                    }
                    if (headerView != null && headerView.getParent() == null) {
                        ((HeaderViewHolder3) holder).bannerContainer.removeAllViews();
                        ((HeaderViewHolder3) holder).bannerContainer.addView(headerView);
                    }
                } else {
                    ((HeaderViewHolder3) holder).bannerContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        // View type 0 inflates the header layout; any other type inflates an artist row.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.header_rcv_frm_style1, parent, false);
                return new HeaderViewHolder3(this, view);
            default:
                view = inflater.inflate(R.layout.item_artist, parent, false);
                return new ArtistViewHolder(this, view);
        }
    }
}
