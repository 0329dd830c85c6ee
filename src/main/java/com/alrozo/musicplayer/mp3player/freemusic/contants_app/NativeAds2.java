/*
 * Self-attaching ad holder built from the native_ads2 layout, whose child ids all end in 2. create
 * inflates it without a root, which triggers onFinishInflate to find the container and text views
 * and request an ad from AdsManager. The host view group is then passed in through setTag.
 * attachToParent later adds the view to that host once.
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

public class NativeAds2 extends LinearLayout {
    private Context context;
    private TextView titleView, socialContextView, bodyView;
    private LinearLayout adContainer;
    private Button callToActionButton;
    private ViewGroup parentGroup;

    public NativeAds2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static NativeAds2 create(Context context, ViewGroup parentGroup) {
        NativeAds2 nativeAds = (NativeAds2) LayoutInflater.from(context).inflate(R.layout.native_ads2, null);
        nativeAds.setTag(parentGroup);
        return nativeAds;
    }

    public void attachToParent() {
        // Skips the add if the view already has a parent, or if no host was supplied through
        // create or setTag.
        if (getParent() != null) return;
        if (parentGroup == null) return;

        parentGroup.addView(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adContainer = (LinearLayout) findViewById(R.id.native_ad_container2);
        titleView = (TextView) findViewById(R.id.native_ad_title2);
        socialContextView = (TextView) findViewById(R.id.native_ad_social_context2);
        bodyView = (TextView) findViewById(R.id.native_ad_body2);
        callToActionButton = (Button) findViewById(R.id.native_ad_call_to_action2);

        // Needs an Activity context, since the cast throws ClassCastException otherwise; at this
        // point parentGroup is still null because create sets the tag after inflating.
        AdsManager.loadNativeAd((Activity) context, adContainer);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // A tag that is not a ViewGroup is kept by the superclass but does not replace the
        // recorded host.
        if (tag instanceof ViewGroup) {
            parentGroup = (ViewGroup) tag;
        }
    }
}
