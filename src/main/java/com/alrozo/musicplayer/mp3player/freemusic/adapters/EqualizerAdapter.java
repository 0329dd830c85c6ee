/*
 * Builds each preset cell in code as a vertical LinearLayout with an icon above a centred name,
 * and binds colour, alpha and a click listener per position. Two fields hold the state:
 * equalizerEnabled gates select and the colours, and selectedPosition picks the highlighted cell.
 * Both setters change only the field, so a caller that uses them must request a redraw itself.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.models.EqualizerSelect;

import java.util.ArrayList;

/**
 * The row of equalizer presets: each cell shows the preset's icon and name. The selected preset is
 * drawn in blue; while the equalizer is off every cell is dimmed and taps are ignored.
 */
public class EqualizerAdapter extends RecyclerView.Adapter<EqualizerViewHolder> {
    Context context;
    ArrayList<EqualizerSelect> presets;
    EqualizerSelectListener listener;
    private boolean equalizerEnabled;
    /**
     * Index into presets with no range check; a value outside 0..size-1 highlights no cell.
     */
    private int selectedPosition;

    public EqualizerAdapter(Context context, ArrayList<EqualizerSelect> presets, EqualizerSelectListener listener,
                            boolean equalizerEnabled, int selectedPosition) {
        this.context = context;
        this.presets = presets;
        this.listener = listener;
        this.equalizerEnabled = equalizerEnabled;
        this.selectedPosition = selectedPosition;
    }

    public boolean isEqualizerEnabled() {
        return equalizerEnabled;
    }

    public void setEqualizerEnabled(boolean equalizerEnabled) {
        this.equalizerEnabled = equalizerEnabled;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Selects the tapped preset and reports it, only while the equalizer is on.
     */
    void select(int position) {
        if (equalizerEnabled) {
            selectedPosition = position;
            // Redraws every cell, because both the old and the new selection change colour.
            notifyDataSetChanged();
            listener.onEqualizerSelected(position);
        }
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    @NonNull
    @Override
    public EqualizerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // _5sdp padding on all four sides, cut to whole pixels by the cast.
        int padding = (int) context.getResources().getDimension(R.dimen._5sdp);
        cell.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        cell.addView(icon);
        cell.addView(name);
        return new EqualizerViewHolder(cell, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull EqualizerViewHolder holder, int position) {
        EqualizerSelect preset = presets.get(position);
        // Presets past the tenth have no icon of their own (0), so the image is cleared.
        holder.icon.setImageResource(preset.getImg_icon());
        holder.name.setText(preset.getName());
        // Example: with the equalizer on and position 2 selected, cell 2 is blue and the rest
        // white; with it off, every cell is white_30 whatever is selected.
        int color = R.color.white_30;
        if (equalizerEnabled) {
            color = position == selectedPosition ? R.color.blue_33aaff : R.color.white;
        }
        holder.name.setTextColor(context.getResources().getColor(color));
        // Icon alpha 0.3 while off matches the dimmed text.
        holder.icon.setAlpha(equalizerEnabled ? 1f : 0.3f);
        // A new listener on each bind keeps a recycled cell's position current.
        holder.itemView.setOnClickListener(new EqualizerClickListener(this, position));
    }
}
