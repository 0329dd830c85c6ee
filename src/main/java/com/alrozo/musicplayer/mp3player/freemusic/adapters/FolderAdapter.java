/*
 * One RecyclerView holds two view types: type 0 is the header inflated from header_rcv_frm_style1,
 * and type 1 is a folder row from item_folder. Each row binding attaches a FolderRowClickListener
 * that receives the adapter position. Header binding sizes the three tiles, fills the first from
 * folders, and hands the rest to a FolderSongsCallbackBinder. The list is not copied, so the
 * caller's changes show after the next notify.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.models.FolderMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.util.ScreenUtils;

import java.util.ArrayList;

/**
 * Folder list with a header at position 0 showing the first three folders, so a folder's index is
 * its position minus one. The header tiles are filled one after another by the
 * FolderSongsCallbackBinder chain, which loads each folder's songs for its cover.
 */
public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Starts empty, so before setFolders the adapter holds only the header.
     */
    ArrayList<FolderMusicStruct> folders = new ArrayList<>();
    FolderActionListener listener;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself.
     */
    public void setFolders(ArrayList<FolderMusicStruct> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    public void setFolderActionListener(FolderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One more than the folder count for the header: three folders give four items, and an
        // empty list still gives the header.
        return folders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a folder row.
        return position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new HeaderViewHolder(this, inflater.inflate(R.layout.header_rcv_frm_style1, parent, false));
        }
        return new FolderViewHolder(this, inflater.inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderViewHolder) {
            // Example: position 1 reads folders.get(0), and position 3 reads folders.get(2).
            FolderMusicStruct folder = folders.get(position - 1);
            ((FolderViewHolder) holder).nameView.setText(folder.getNameFolder());
            ((FolderViewHolder) holder).pathView.setText(folder.getPath());
            // The listener receives the adapter position, not the folder index.
            holder.itemView.setOnClickListener(new FolderRowClickListener(this, position));
        } else {
            bindHeader((HeaderViewHolder) holder);
        }
    }

    /**
     * Square tiles, a third of the screen width minus the _26sdp margin, as in the other headers.
     * Tile one is filled here; its songs load starts the chain for tiles two and three.
     */
    private void bindHeader(HeaderViewHolder holder) {
        holder.recentAddedView.setText(context.getResources().getString(R.string.recently_added_folders));
        holder.headerNameView.setText(context.getResources().getString(R.string.folders));
        // Example: a 1080 px screen with _26sdp at 78 px gives (1080 - 78) / 3 = 334 px per side.
        int size = (int) ((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._26sdp)) / 3);
        // One LayoutParams object is edited and set on all three tiles, so they share it and stay
        // the same size.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.recentView1.getLayoutParams();
        params.width = size;
        params.height = size;
        holder.recentView1.setLayoutParams(params);
        holder.recentView2.setLayoutParams(params);
        holder.recentView3.setLayoutParams(params);
        // With no folders the tiles become INVISIBLE rather than GONE, so the header keeps its
        // height, and no songs load starts.
        if (folders.isEmpty()) {
            holder.recentView1.setVisibility(View.INVISIBLE);
            holder.recentView2.setVisibility(View.INVISIBLE);
            holder.recentView3.setVisibility(View.INVISIBLE);
            return;
        }
        holder.recentView1.setBigTextView(folders.get(0).getNameFolder());
        // Folder tiles show only the big text, so the small line is hidden.
        holder.recentView1.getSmallTextView().setVisibility(View.GONE);
        // Songs are looked up by the first folder's name, not its path; the binder gets this
        // adapter and holder so it can fill the next tiles.
        MediaUtils.loadFolderSongs(context, folders.get(0).getNameFolder(), new FolderSongsCallbackBinder(this, holder));
    }
}
