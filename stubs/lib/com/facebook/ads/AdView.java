// Stand-in for the Facebook Audience Network SDK (no network): a banner whose load shows, on the
// main looper, a plain line of the stand-in's own.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        // Unlike the SDK, which requests an ad over the network and reports to a listener, this
        // always shows a fixed line of text, even offline.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText("Sponsored: an ad of the stand-in");
                text.setTextColor(Color.BLACK);
                text.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
                text.setGravity(Gravity.CENTER);
                float density = getResources().getDisplayMetrics().density;
                addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.getHeight() * density)));
            }
        });
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
