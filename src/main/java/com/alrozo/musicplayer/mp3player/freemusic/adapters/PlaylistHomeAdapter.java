/*
 * Shows the playlist home screen as a RecyclerView. Position 0 is a header with a create button
 * and four cover tiles for the first four playlists; later positions are plain rows for the
 * remaining playlists. bindHeaderItem fills the header tiles. Tiles 1 and 4 query recent songs and
 * a playlist's members directly, while tiles 2 and 3 hand recently played and most played cursors
 * to SongQueries2 together with binder objects. Every tap becomes a small listener object that
 * holds this adapter and an index and calls PlaylistActionListener. getItemCount needs
 * setPlaylists to have been called, and the header is set up only once until releaseHeader clears
 * it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.bumptech.glide.Glide;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistSongs;
import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistType;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SmartPlaylistCursors;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongQueries2;
import com.alrozo.musicplayer.mp3player.freemusic.loader.SongQueries;
import com.alrozo.musicplayer.mp3player.freemusic.models.Playlist;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SortModel;
import com.alrozo.musicplayer.mp3player.freemusic.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaylistHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    /**
     * Receives every tap from the header tiles and rows; each listener class checks it for null
     * before calling it.
     */
    PlaylistActionListener listener;
    /**
     * Indexes 0 to 3 feed the header tiles; index 4 onward feed the rows, with row position p
     * showing index p + 3.
     */
    ArrayList<Playlist> playlists;
    Context context;
    /**
     * Scratch count reused by bindHeaderItem for whichever tile it is binding; only its latest
     * value means anything.
     */
    int songCount;
    private List<SortModel> sortModels = null;

    public PlaylistHomeAdapter(Context context) {
        this.context = context;
    }

    public void setListener(PlaylistActionListener playlistActionListener) {
        this.listener = playlistActionListener;
    }

    /**
     * Stores the given list itself, so later changes to it show on the next bind; no change
     * notification is sent here.
     */
    public void setPlaylists(ArrayList<Playlist> playlists) {
        this.playlists = playlists;
    }

    // Position 0 is the header showing the first four playlists; each following row shows playlist (position + 3).
    public int getItemCount() {
        // Example: 6 playlists give 3 positions, which are the header plus rows for playlists 4
        // and 5.
        return this.playlists.size() - 3;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position - 3);
    }

    public int getItemViewType(int position) {
        // Type 0 is the header, built from header_rcv_frm_style2 in onCreateViewHolder; every
        // other position is type 1, a playlist row.
        return position == 0 ? 0 : 1;
    }

    /**
     * Shows tiles for as many of the first four playlists as exist, binding each in order. With no
     * playlists, tiles 1 and 2 are GONE. Otherwise a missing second or fourth playlist leaves its
     * tile INVISIBLE, so it still holds space. Falling through to the end hides tiles 3 and 4 with
     * GONE. Example: 2 playlists bind tiles 1 and 2, then reach the end and hide 3 and 4; 3
     * playlists bind tiles 1 to 3 and return after making tile 4 INVISIBLE.
     */
    private void bindHeader(PlaylistHeaderViewHolder playlistHeaderViewHolder) {
        if (this.playlists == null || this.playlists.size() <= 0) {
            playlistHeaderViewHolder.recentView1.setVisibility(View.GONE);
            playlistHeaderViewHolder.recentView2.setVisibility(View.GONE);
        } else {
            playlistHeaderViewHolder.recentView1.setVisibility(View.VISIBLE);
            bindHeaderItem(0, playlistHeaderViewHolder);
            if (this.playlists == null || this.playlists.size() <= 1) {
                playlistHeaderViewHolder.recentView2.setVisibility(View.INVISIBLE);
            } else {
                playlistHeaderViewHolder.recentView2.setVisibility(View.VISIBLE);
                bindHeaderItem(1, playlistHeaderViewHolder);
                if (this.playlists != null && this.playlists.size() > 2) {
                    playlistHeaderViewHolder.recentView3.setVisibility(View.VISIBLE);
                    bindHeaderItem(2, playlistHeaderViewHolder);
                    if (this.playlists == null || this.playlists.size() <= 3) {
                        playlistHeaderViewHolder.recentView4.setVisibility(View.INVISIBLE);
                        return;
                    }
                    playlistHeaderViewHolder.recentView4.setVisibility(View.VISIBLE);
                    bindHeaderItem(3, playlistHeaderViewHolder);
                    return;
                }
            }
        }
        // Reached with fewer than three playlists, including none.
        playlistHeaderViewHolder.recentView3.setVisibility(View.GONE);
        playlistHeaderViewHolder.recentView4.setVisibility(View.GONE);
    }

    /**
     * Fills one header tile by playlist index. Tiles 1 and 4 are filled on this thread from
     * queries that return lists directly. Tiles 2 and 3 pass a cursor and a binder object to
     * SongQueries2 and leave their views to that binder. Any other index does nothing.
     */
    private void bindHeaderItem(int position, PlaylistHeaderViewHolder playlistHeaderViewHolder) {
        switch (position) {
            case 0:
                // The recent songs are stored on playlist 0, so the playlist handed to the
                // listener on a tap carries them.
                ArrayList<SongsMusicStruct> recentSongs = SongQueries.getRecentSongs(this.context);
                this.playlists.get(position).setmMusicStructArrayList(recentSongs);
                this.songCount = recentSongs.size();
                playlistHeaderViewHolder.recentView1.setBigTextView(this.playlists.get(position).getName());
                // Example: 12 recent songs give the text 12 followed by the tracks string.
                playlistHeaderViewHolder.recentView1.setSmallTextView(this.songCount + " " + this.context.getResources().getString(R.string.tracks));
                // A cover tap opens the playlist. The image set next uses the first song's album
                // art when there are songs, and otherwise the default recent artwork, which also
                // serves as the loading placeholder.
                playlistHeaderViewHolder.recentView1.getIconImg().setOnClickListener(new PlaylistCoverClickListener(this, position));
                (this.songCount > 0 ? Glide.with(this.context).load(this.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum()) : Glide.with(this.context).load(R.drawable.bgr_recent_added)).placeholder(R.drawable.bgr_recent_added).thumbnail(0.3f).into(playlistHeaderViewHolder.recentView1.getIconImg());
                playlistHeaderViewHolder.recentView1.getIconPlay().setOnClickListener(new PlaylistPlayClickListener(this, position));
                return;
            case 1:
                // Recently played comes from a smart playlist cursor; this case returns without
                // touching the tile's views.
                Cursor smartPlaylistCursor = SmartPlaylistCursors.getSmartPlaylistCursor(this.context, PlaylistType.RecentlyPlayed);
                SongQueries2.loadSongs(smartPlaylistCursor, new RecentPlaylistBinder(this, position, playlistHeaderViewHolder));
                return;
            case 2:
                // Most played uses the same cursor route as tile 2, with its own binder.
                Cursor smartPlaylistCursor2 = SmartPlaylistCursors.getSmartPlaylistCursor(this.context, PlaylistType.MostPlayed);
                SongQueries2.loadSongs(smartPlaylistCursor2, new MostPlayedPlaylistBinder(this, position, playlistHeaderViewHolder));
                return;
            case 3:
                // Tile 4 shows playlist 3 with its member songs stored on it. Its track count text
                // comes from a separate member count query, not from the loaded list size.
                this.playlists.get(position).setmMusicStructArrayList(PlaylistSongs.getPlaylistSongs(this.context, this.playlists.get(position).getId()));
                this.songCount = this.playlists.get(position).getmMusicStructArrayList().size();
                (this.songCount > 0 ? Glide.with(this.context).load(this.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum()) : Glide.with(this.context).load(R.drawable.bgr_favorite)).placeholder(R.drawable.bgr_favorite).thumbnail(0.3f).into(playlistHeaderViewHolder.recentView4.getIconImg());
                playlistHeaderViewHolder.recentView4.setBigTextView(this.playlists.get(position).getName());
                playlistHeaderViewHolder.recentView4.setSmallTextView(PlaylistSongs.countPlaylistMembers(this.context, this.playlists.get(position).getId()) + " " + this.context.getResources().getString(R.string.tracks));
                playlistHeaderViewHolder.recentView4.getIconImg().setOnClickListener(new PlaylistCoverClickListener(this, position));
                // The play icon here uses PlaylistItemPlayClickListener, unlike tile 1, which uses
                // PlaylistPlayClickListener.
                playlistHeaderViewHolder.recentView4.getIconPlay().setOnClickListener(new PlaylistItemPlayClickListener(this, position));
                return;
            default:
                return;
        }
    }

    /**
     * No section labels are offered; getPositionForSection works from character codes instead.
     */
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Scans from index 4, the first playlist after the header tiles, for an upper-cased first
     * letter equal to sectionIndex - 3; e.g. sectionIndex = 68 matches 'A' (65). Names must be
     * non-empty; returns -1 when none match.
     */
    public int getPositionForSection(int sectionIndex) {
        for (int index = 4; index < this.playlists.size(); index++) {
            if (this.playlists.get(index).getName().toUpperCase().charAt(0) == sectionIndex - 3) {
                return index;
            }
        }
        return -1;
    }

    public int getSectionForPosition(int position) {
        return this.sortModels == null ? 0 : this.sortModels.get(position - 3).getSortLetters().charAt(0);
    }

    /**
     * Remembers the bound header so it is set up only once; later binds of position 0 leave it
     * alone until releaseHeader clears this field.
     */
    private PlaylistHeaderViewHolder headerHolder = null;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows read playlist position + 3; for example, row position 1 shows playlist 4, the first
        // after the header tiles. The row listeners receive the raw position and add 3 themselves.
        if (holder instanceof PlaylistViewHolder) {
            PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
            // The count comes from a query run on each bind, not from a stored list.
            playlistViewHolder.countText.setText(PlaylistSongs.countPlaylistMembers(this.context, this.playlists.get(position + 3).getId()) + " " + this.context.getResources().getString(R.string.tracks));
            playlistViewHolder.nameText.setText("•  " + this.playlists.get(position + 3).getName());
            playlistViewHolder.itemView.setOnClickListener(new PlaylistItemClickListener(this, position));
            playlistViewHolder.itemView.setOnLongClickListener(new PlaylistItemLongClickListener(this, position));
        } else if (holder instanceof PlaylistHeaderViewHolder && headerHolder == null) {
            headerHolder = (PlaylistHeaderViewHolder) holder;
            // Tiles are sized from the screen width. Height is the width less 6sdp, divided by 3;
            // width is the width less 2sdp, divided by 2. For example, a 1080 px screen where 6sdp
            // is 18 px and 2sdp is 6 px gives tiles 354 px high and 537 px wide.
            int tileHeight = (int) ((ScreenUtils.getScreenWidth(this.context) - this.context.getResources().getDimension(R.dimen._6sdp)) / 3.0f);
            int tileWidth = (int) ((ScreenUtils.getScreenWidth(this.context) - this.context.getResources().getDimension(R.dimen._2sdp)) / 2.0f);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerHolder.recentView1.getLayoutParams();
            layoutParams.width = tileWidth;
            layoutParams.height = tileHeight;
            // One params object is shared by all four tiles, so they all end up the same size.
            headerHolder.recentView1.setLayoutParams(layoutParams);
            headerHolder.recentView2.setLayoutParams(layoutParams);
            headerHolder.recentView3.setLayoutParams(layoutParams);
            headerHolder.recentView4.setLayoutParams(layoutParams);
            headerHolder.createButton.setOnClickListener(new CreatePlaylistClickListener(this));
            bindHeader(headerHolder);
        }
    }

    /**
     * Only clears the field; views already bound keep their content and listeners.
     */
    public void releaseHeader() {
        try {
            if (headerHolder != null) {
                headerHolder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View type 0 inflates the header layout and any other type inflates the playlist row layout;
     * attachToRoot is false, so the RecyclerView adds the view itself.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (viewType == 0) {
            return new PlaylistHeaderViewHolder(this, inflater.inflate(R.layout.header_rcv_frm_style2, parent, false));
        }
        return new PlaylistViewHolder(this, inflater.inflate(R.layout.item_playlist, parent, false));
    }
}
