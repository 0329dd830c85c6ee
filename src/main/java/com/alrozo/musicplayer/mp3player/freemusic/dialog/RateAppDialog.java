/*
 * Shows a five-star rating dialog whose stars start from the rating stored through AppPreferences,
 * with one listener class per star handling its taps. Each listener repaints all stars, writes the
 * chosen number into this object's rating field and into preferences, then starts a 300 ms timer.
 * That timer closes the dialog and calls the matching ControlListener method. The listeners and
 * timers reach context, callback and rating directly through these package-visible fields.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.ControlListener;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

public class RateAppDialog {

    /**
     * Read by the listeners to store the rating and by the timers to deliver it.
     */
    Context context;
    ControlListener callback;
    private String prompt = "How would you like this app?";
    private int iconRes;

    public RateAppDialog(@NonNull Context context, @NonNull ControlListener callback, @NonNull int iconResId) {
        this.context = context;
        this.callback = callback;
        this.iconRes = iconResId;
    }

    /**
     * Shared with the five click listeners, which overwrite it on a tap; each show() reloads it
     * from preferences before drawing the stars.
     */
    int rating = 0;

    private void showRatingDialog() {
        // A new Dialog is built on every call, so calling show() again while one is open puts up a
        // second dialog with its own listeners.
        Dialog dialog = new Dialog(context);
        // The title bar must be removed before setContentView, because Android rejects window
        // features requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(context.getResources().getString(R.string.string_rate_app));
        ImageView ivIcon = dialog.findViewById(R.id.ivIcon);
        ivIcon.setImageResource(iconRes);
        final ImageView ivOne = dialog.findViewById(R.id.ivOne);
        final ImageView ivTwo = dialog.findViewById(R.id.ivTwo);
        final ImageView ivThree = dialog.findViewById(R.id.ivThree);
        final ImageView ivFour = dialog.findViewById(R.id.ivFour);
        final ImageView ivFive = dialog.findViewById(R.id.ivFive);
        rating = AppPreferences.getStars(context);
        // Only 1 to 5 match a case; any other stored value leaves all five images as the layout
        // defines them. For 3, stars one to three get stared and stars four and five get star.
        switch (rating) {
            case 1:
                ivOne.setImageResource(R.drawable.stared);
                ivTwo.setImageResource(R.drawable.star);
                ivThree.setImageResource(R.drawable.star);
                ivFour.setImageResource(R.drawable.star);
                ivFive.setImageResource(R.drawable.star);

                break;
            case 2:
                ivOne.setImageResource(R.drawable.stared);
                ivTwo.setImageResource(R.drawable.stared);
                ivThree.setImageResource(R.drawable.star);
                ivFour.setImageResource(R.drawable.star);
                ivFive.setImageResource(R.drawable.star);
                break;

            case 3:
                ivOne.setImageResource(R.drawable.stared);
                ivTwo.setImageResource(R.drawable.stared);
                ivThree.setImageResource(R.drawable.stared);
                ivFour.setImageResource(R.drawable.star);
                ivFive.setImageResource(R.drawable.star);
                break;
            case 4:
                ivOne.setImageResource(R.drawable.stared);
                ivTwo.setImageResource(R.drawable.stared);
                ivThree.setImageResource(R.drawable.stared);
                ivFour.setImageResource(R.drawable.stared);
                ivFive.setImageResource(R.drawable.star);
                break;
            case 5:
                ivOne.setImageResource(R.drawable.stared);
                ivTwo.setImageResource(R.drawable.stared);
                ivThree.setImageResource(R.drawable.stared);
                ivFour.setImageResource(R.drawable.stared);
                ivFive.setImageResource(R.drawable.stared);
                break;
        }

        // Each star's listener ends with a different callback method: one calls onOneStar, two
        // onTwoStars, three onThreeStars, four onFourStars and five onFiveStars.
        ivOne.setOnClickListener(new RateOneClickListener(this, ivOne, ivTwo, ivThree, ivFour, ivFive, dialog));

        ivTwo.setOnClickListener(new RateTwoClickListener(this, ivOne, ivTwo, ivThree, ivFour, ivFive, dialog));

        ivThree.setOnClickListener(new RateThreeClickListener(this, ivOne, ivTwo, ivThree, ivFour, ivFive, dialog));

        ivFour.setOnClickListener(new RateFourClickListener(this, ivOne, ivTwo, ivThree, ivFour, ivFive, dialog));
        ivFive.setOnClickListener(new RateFiveClickListener(this, ivOne, ivTwo, ivThree, ivFour, ivFive, dialog));
        dialog.show();
    }

    /**
     * Public entry point; every call runs the whole build in showRatingDialog.
     */
    public void show() {
        showRatingDialog();
    }
}
