/*
 * Lists songs for a RecyclerView, with optional checkboxes for multi-select and a search filter
 * over song and artist names. allSongs holds the full set and displayedSongs holds what is shown;
 * SongsFilter rebuilds displayedSongs from allSongs. SongCheckListener and SongItemClickListener
 * maintain selectedSongs and each song's checked flag. When playback is enabled, the row of the
 * song the music service is playing is highlighted, with a running or hidden VU meter.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SortModel;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class SongsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, SectionIndexer {
    /**
     * Receives row positions when checkboxes are hidden; without it, tapping a row does not toggle
     * the checkbox either.
     */
    ItemClickCallback itemClickListener;
    /**
     * Songs whose checkbox is ticked, kept up to date by SongCheckListener.
     */
    ArrayList<SongsMusicStruct> selectedSongs;
    ArrayList<SongsMusicStruct> displayedSongs;
    /**
     * Full unfiltered list that the filter searches.
     */
    ArrayList<SongsMusicStruct> allSongs;
    /**
     * True turns row taps into item clicks; false turns them into checkbox toggles.
     */
    boolean hideCheckBoxes;
    Context context;
    private List<SortModel> sortModels = null;
    /**
     * Enables current-song highlighting and makes the adapter share the caller's list instead of
     * copying it.
     */
    private boolean playbackEnabled;

    public SongsAdapter2(Context mContext, boolean hideCheckBoxes, boolean playbackEnabled, ArrayList<SongsMusicStruct> songs) {
        this.context = mContext;
        this.hideCheckBoxes = hideCheckBoxes;
        this.playbackEnabled = playbackEnabled;
        this.context = mContext;
        selectedSongs = new ArrayList<>();
        // With playback enabled, both fields alias the caller's list, so later changes the caller
        // makes show up here; otherwise the adapter keeps its own copies.
        if (playbackEnabled) {
            allSongs = songs;
            displayedSongs = songs;
        } else {
            allSongs = new ArrayList<>();
            allSongs.addAll(songs);
            displayedSongs = new ArrayList<>();
            displayedSongs.addAll(songs);
        }
        // Guarantees a non-null displayed list when playback is enabled and songs is null;
        // allSongs stays null in that case.
        if (displayedSongs == null) {
            displayedSongs = new ArrayList<>();
        }
    }

    public ArrayList<SongsMusicStruct> getDisplayedSongs() {
        return displayedSongs;
    }

    public void setItemClickListener(ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateSongs(ArrayList<SongsMusicStruct> songs) {
        // Only the copies are refreshed; with playback enabled, the lists alias the caller's and
        // this does nothing. No notify call is made here.
        if (!playbackEnabled) {
            allSongs.clear();
            displayedSongs.clear();
            if (songs != null) {
                allSongs.addAll(songs);
                displayedSongs.addAll(songs);
            }
        }
    }

    /**
     * Case- and accent-insensitive substring test: both strings are lowercased, NFD-decomposed and
     * stripped of combining marks, so "Café" becomes "cafe" and matches the query "CAFE". A null
     * value or query never matches, and an empty query matches any non-null value.
     */
    public boolean matchesQuery(String value, String query) {
        if (value == null || query == null) {
            return false;
        } else {
            String normalizedValue = Normalizer.normalize(value.toLowerCase(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
            String normalizedQuery = Normalizer.normalize(query.toLowerCase(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
            return normalizedValue.contains(normalizedQuery);

        }
    }

    public ArrayList<SongsMusicStruct> getSelectedSongs() {
        return selectedSongs;
    }

    @Override
    public Filter getFilter() {
        return new SongsFilter(this);
    }

    @Override
    public int getItemCount() {
        if (displayedSongs != null) {
            return displayedSongs.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the index of the first displayed song whose uppercased first character equals
        // section, with no offset; e.g. section 66 finds a title starting with 'B'. Empty titles
        // are skipped, and -1 means no match.
        for (int i = 0; i < displayedSongs.size(); i++) {
            String value = displayedSongs.get(i).getNameSong();
            if (value.length() > 0) {
                char firstChar = value.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;

    }

    @Override
    public int getSectionForPosition(int position) {
        // sortModels is never assigned in this class, so every position maps to section 0.
        if (sortModels != null && sortModels.size() > 0) {
            if (sortModels.get(position).getSortLetters().length() <= 0) {
                return 0;
            }
            return sortModels.get(position).getSortLetters().charAt(0);
        }
        return 0;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder myViewHolder = null;
        if (holder instanceof SongViewHolder) {
            // A row is highlighted only when playback is enabled, the service exists, and its
            // current song has the same id as this row's song.
            if (playbackEnabled && Service_Music.getInstance() != null && Service_Music.getInstance().getCurrentSong() != null
                    && Service_Music.getInstance().getCurrentSong().getIdSong().equals(displayedSongs.get(position).getIdSong())) {
                myViewHolder = (SongViewHolder) holder;
                myViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));  // blue 68c3ff
                myViewHolder.artistText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff)); // blue 68c3ff
                myViewHolder.vuMeter.setColor(context.getResources().getColor(R.color.blue_68c3ff));  // blue 68c3ff
                myViewHolder.vuMeter.setVisibility(View.VISIBLE);
                myViewHolder.moreButton.setVisibility(View.GONE);
                myViewHolder.titleText.setSelected(true);
                // While playing, the meter runs. When paused, the current song keeps its blue text
                // but shows the more button instead of the meter.
                if (Service_Music.getInstance() != null && Service_Music.getInstance().isPlaying()) {
                    myViewHolder.vuMeter.resume(true);
                } else {
                    myViewHolder.vuMeter.setVisibility(View.GONE);
                    myViewHolder.moreButton.setVisibility(View.VISIBLE);
                    myViewHolder.vuMeter.pause(true);
                }
            } else {
                // Every other row resets its colours, selection and meter, since a recycled holder
                // may last have shown the current song.
                myViewHolder = (SongViewHolder) holder;

                myViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.white));
                myViewHolder.artistText.setTextColor(context.getResources().getColor(R.color.white));
                myViewHolder.titleText.setSelected(false);

                myViewHolder.vuMeter.setVisibility(View.GONE);
                myViewHolder.moreButton.setVisibility(View.VISIBLE);
            }
            myViewHolder = (SongViewHolder) holder;
            myViewHolder.titleText.setText(displayedSongs.get(position).getNameSong());
            myViewHolder.artistText.setText(displayedSongs.get(position).getNameArtist());
            if (!hideCheckBoxes) {
                myViewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.checkBox.setVisibility(View.GONE);
            }
            // The box is set from the song's stored flag. When this changes a recycled box's
            // state, SongCheckListener fires and updates selectedSongs for this position.
            if (displayedSongs.get(position).isChecked()) {
                myViewHolder.checkBox.setChecked(true);
            } else {
                myViewHolder.checkBox.setChecked(false);
            }
            Glide.with(context)
                    .load(displayedSongs.get(position).getUriAvataAlbum())
                    .placeholder(R.drawable.img_item_song)
                    .thumbnail(0.3f)
                    .into(myViewHolder.avatarView);

            // Listeners are rebuilt on every bind so that the captured position matches this row.
            myViewHolder.itemView.setOnClickListener(new SongItemClickListener(this, position, holder));
            myViewHolder.moreButton.setOnClickListener(new SongMoreClickListener(this, position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every row uses the same layout, and viewType is ignored.
        View songView = inflater.inflate(R.layout.item_tracks, parent, false);
        return new SongViewHolder(this, songView);
    }
}
