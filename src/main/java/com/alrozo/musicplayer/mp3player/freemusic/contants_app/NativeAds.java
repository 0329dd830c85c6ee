/*
 * Wraps an inflated layout that hosts a native ad and adds itself to a host view group later.
 * create inflates the layout with no root, which runs onFinishInflate to look up the child views
 * and ask AdsManager to load an ad into the container. It then records the host through setTag.
 * attachToParent adds the view to that host, only if it has no parent yet.
 */
package com.alrozo.musicplayer.mp3player.freemusic.contants_app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.ads.AdsManager;

public class NativeAds  extends LinearLayout {
    private Context context;
    private TextView titleView, socialContextView, bodyView;
    private LinearLayout adContainer;
    private Button callToActionButton;
    private ViewGroup parentGroup;

    public NativeAds(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static NativeAds create(Context context, ViewGroup parentGroup) {
        NativeAds nativeAds = (NativeAds) LayoutInflater.from(context).inflate(R.layout.native_ads, null);
        nativeAds.setTag(parentGroup);
        return nativeAds;
    }

    public void attachToParent() {
        // Repeated calls do no harm, because once the view is added, getParent is non-null and it
        // is not added twice.
        if (getParent() != null) return;
        if (parentGroup == null) return;

        parentGroup.addView(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adContainer = findViewById(R.id.native_ad_container);
        titleView = findViewById(R.id.native_ad_title);
        socialContextView = findViewById(R.id.native_ad_social_context);
        bodyView = findViewById(R.id.native_ad_body);
        callToActionButton= findViewById(R.id.native_ad_call_to_action);

        // The construction context must be an Activity or this cast throws ClassCastException;
        // loading starts at inflation, before create has recorded any host.
        AdsManager.loadNativeAd((Activity) context, adContainer);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // Only a ViewGroup tag becomes the host; any other tag is stored as a plain tag and leaves
        // parentGroup as it was.
        if (tag instanceof ViewGroup) {
            parentGroup = (ViewGroup) tag;
        }
    }
}
