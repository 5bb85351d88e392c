/*
 * Builds five text stars in code; each tap calls setRating with that star's position, which
 * redraws filled and empty stars and reports the value to the listener if one is set.
 */
package com.selvitro.data.business.base.niceratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.ValueListener;

/**
 * Five stars; tapping the n-th sets the rating to n and tells the listener.
 */
public class NiceRatingBar extends LinearLayout {
    private static final int STARS = 5;
    private ValueListener listener;

    public NiceRatingBar(Context context) {
        this(context, null);
    }

    public NiceRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setTextSize(28);
            star.setTextColor(0xFFFFA500);
            star.setPadding(8, 0, 8, 0);
            // Copied on each pass of the loop so each lambda keeps its own value, from 1 to 5.
            final int value = i + 1;
            star.setOnClickListener(v -> setRating(value));
            addView(star);
        }
        // Starts with all stars empty; no listener is set yet, so nothing is reported.
        setRating(0);
    }

    private void setRating(float rating) {
        // Star i is filled when i < rating: rating 3 fills stars 0, 1 and 2.
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setText(i < rating ? "★" : "☆");
        }
        if (listener != null) {
            // Reports every tap, even one that repeats the current value.
            listener.onValueChanged(rating);
        }
    }

    public void setOnRatingChangedListener(ValueListener listener) {
        this.listener = listener;
    }
}
