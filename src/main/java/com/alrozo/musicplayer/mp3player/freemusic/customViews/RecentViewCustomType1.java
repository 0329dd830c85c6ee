/*
 * A FrameLayout tile that inflates view_recent_custom_type1 into itself and keeps four of its
 * child views. Callers use the cover and play images through getters, e.g. the cover becomes the
 * shared view in openAlbumWithTransition. The two texts are set through setters, and the small one
 * is also handed out as a view.
 */
package com.alrozo.musicplayer.mp3player.freemusic.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;

/**
 * A tile of the header rows: a cover image with a play button over it and two lines of text, a
 * big one for the name and a small one under it.
 */
public class RecentViewCustomType1 extends FrameLayout {
    private ImageView iconImg;
    private ImageView iconPlay;
    private TextView bigTextView;
    private TextView smallTextView;

    public RecentViewCustomType1(Context context) {
        super(context);
        init(context);
    }

    public RecentViewCustomType1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Both constructors call init, so the four fields are set before any getter can run.
        // attachToRoot true makes the inflated views children of this tile.
        LayoutInflater.from(context).inflate(R.layout.view_recent_custom_type1, this, true);
        iconImg = findViewById(R.id.img_recent_view__icon);
        iconPlay = findViewById(R.id.img_recent_view__play);
        bigTextView = findViewById(R.id.txv_recent_view__big);
        smallTextView = findViewById(R.id.txv_recent_view__small);
    }

    /**
     * The album header listeners pass this image to openAlbumWithTransition.
     */
    public ImageView getIconImg() {
        return iconImg;
    }

    public ImageView getIconPlay() {
        return iconPlay;
    }

    /**
     * Only the small line is handed out as a view; the big line can only have its text set.
     */
    public TextView getSmallTextView() {
        return smallTextView;
    }

    public void setBigTextView(String text) {
        bigTextView.setText(text);
    }

    public void setSmallTextView(String text) {
        smallTextView.setText(text);
    }
}
