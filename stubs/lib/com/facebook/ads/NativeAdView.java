// Stand-in for the Facebook Audience Network SDK (no network): draws a loaded native ad as its
// title over its line of text, at the type's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        private final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /**
     * Only the headline and body text are shown, with none of the SDK's media, icon or call to
     * action; an unloaded ad renders as an empty grey box.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (type.height * density)));
        TextView title = new TextView(context);
        title.setText(nativeAd.getAdHeadline());
        title.setTextColor(Color.BLACK);
        TextView body = new TextView(context);
        body.setText(nativeAd.getAdBodyText());
        body.setTextColor(Color.DKGRAY);
        view.addView(title);
        view.addView(body);
        return view;
    }
}
