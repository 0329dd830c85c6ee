/*
 * A GridView that inserts full-width header rows before the items of the caller's adapter.
 * setAdapter wraps that adapter in a HeaderAdapter, which adds headers.size() * columns() cells at
 * the front. The first cell of each header row returns the header's FullWidthLayout container, and
 * the rest of the row is FillerViews that copy the header's height. addHeaderView rewraps an
 * already-set adapter so the new count applies. Data changes in the wrapped adapter are passed on
 * through a DataSetObserver.
 */
package com.alrozo.musicplayer.mp3player.freemusic.customViews;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView whose header views scroll with the grid, each across a whole row. A header sits in
 * the first cell of its row inside a FrameLayout as wide as the grid; the row's other cells are
 * invisible fillers of the same height. The adapter's items follow the headers.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    /**
     * Header containers in the order they were added; entry i fills header row i.
     */
    private final ArrayList<FrameLayout> headers = new ArrayList<>();
    /**
     * The caller's own adapter, kept so addHeaderView can wrap it again.
     */
    private ListAdapter itemAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds a header under the ones before it; the view gets FrameLayout.LayoutParams.
     */
    public void addHeaderView(View view) {
        // A view can be added only once, because addView throws for a view that already has a
        // parent.
        FrameLayout container = new FullWidthLayout(getContext());
        container.addView(view);
        headers.add(container);
        // Headers added before any setAdapter call need no rewrap, since setAdapter wraps them
        // then.
        if (itemAdapter != null) setAdapter(itemAdapter);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        itemAdapter = adapter;
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    private int columns() {
        // At least 1, so a zero or negative column count still gives one cell per header row.
        return Math.max(1, getNumColumns());
    }

    /** Measures its child as wide as the grid's content, whatever the column width. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The cell's own width spec is ignored; the header is as wide as the grid's content
            // area, across every column.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /** An empty cell as tall as the header of its row. */
    private static class FillerView extends View {
        View header;

        FillerView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes whatever height the header last measured; before the header has been measured,
            // getMeasuredHeight is 0.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
        }
    }

    /** Puts one row per header before the items of the wrapped adapter. */
    private class HeaderAdapter extends BaseAdapter {
        final ListAdapter items;

        HeaderAdapter(ListAdapter items) {
            this.items = items;
            items.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Forwarding makes the grid recount, so header cells stay in front of the new
                    // items.
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            // With 2 headers and 3 columns there are 6 header cells, and position 6 maps to item
            // 0.
            return headers.size() * columns();
        }

        @Override
        public int getCount() {
            return headerCells() + items.getCount();
        }

        @Override
        public Object getItem(int position) {
            // Header cells have a null item and, below, an id of -1.
            return position < headerCells() ? null : items.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : items.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return items.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Any header makes this false, because header cells are never enabled.
            return headers.isEmpty() && items.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            // Header cells are disabled, so taps on headers and fillers never count as item
            // clicks.
            return position >= headerCells() && items.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            return items.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // ITEM_VIEW_TYPE_IGNORE keeps header cells out of view recycling, so they are never
            // handed back as item views.
            return position < headerCells() ? AdapterView.ITEM_VIEW_TYPE_IGNORE : items.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return items.getView(position - headerCells(), convertView, parent);
            }
            // Position 4 with 3 columns is header row 1; 4 % 3 is 1, so that cell gets a filler.
            FrameLayout header = headers.get(position / columns());
            if (position % columns() == 0) {
                // The same container instance is returned every time for its row.
                return header;
            }
            // A new filler is built on each call, since ignored types are not recycled.
            FillerView filler = new FillerView(getContext());
            filler.header = header;
            return filler;
        }
    }
}
