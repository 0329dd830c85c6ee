/*
 * Text view that swaps its typeface for a bold font loaded from the app assets when constructed.
 */
package com.alrozo.musicplayer.mp3player.freemusic.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLatoBold extends TextView {
    public TextViewLatoBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }
    private void applyFont(Context context){
        // Each instance loads the asset again; if the asset file is missing, createFromAsset
        // throws.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "mybold.OTF");
        setTypeface(typeface);
    }
}
