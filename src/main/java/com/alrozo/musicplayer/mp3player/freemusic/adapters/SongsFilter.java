/*
 * Searches SongsAdapter2's full list for songs whose title or artist matches the query, and swaps
 * the matches in as the displayed list. As with any android.widget.Filter, performFiltering runs
 * on a worker thread and publishResults runs on the UI thread.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.widget.Filter;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

class SongsFilter extends Filter {
    final SongsAdapter2 adapter;

    SongsFilter(SongsAdapter2 songsAdapter) {
        adapter = songsAdapter;
    }

    protected FilterResults performFiltering(CharSequence wordFilter) {
        FilterResults results = new FilterResults();
        ArrayList<SongsMusicStruct> matchedSongs = new ArrayList<>();
        // A null query yields an empty result. An empty string matches every song whose title or
        // artist is non-null, because matchesQuery's containment check accepts it.
        if (wordFilter != null) {
            String filterString = wordFilter.toString().toLowerCase();
            for (int i = 0; i < adapter.allSongs.size(); i++) {
                String nameSong = adapter.allSongs.get(i).getNameSong();
                if (adapter.matchesQuery(nameSong, filterString) || adapter.matchesQuery(adapter.allSongs.get(i).getNameArtist(), filterString)) {
                    matchedSongs.add(adapter.allSongs.get(i));
                }
            }
        }
        results.count = matchedSongs.size();
        results.values = matchedSongs;
        return results;
    }

    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // displayedSongs is replaced by a new list and allSongs is left untouched, so the next
        // filter still searches every song.
        adapter.displayedSongs = (ArrayList<SongsMusicStruct>) results.values;
        adapter.notifyDataSetChanged();
    }
}
