// Stand-in for com.hjq.widget.view.CountdownView (the maker's widget library, not served): the
// "get code" button; start() disables it and counts 60 seconds down on its text, then restores it.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {
    private static final int TOTAL_SECONDS = 60;
    private CharSequence idleText;
    private int remaining;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        idleText = getText();
        setEnabled(false);
        remaining = TOTAL_SECONDS;
        post(this);
    }

    public void stop() {
        removeCallbacks(this);
        remaining = 0;
        setText(idleText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (remaining <= 0) {
            stop();
            return;
        }
        setText(remaining + " 秒");
        remaining--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
