/*
 * Builds its content in code, centring an animation view above a text hint, and starts hidden.
 * Callers set an icon or animation and a hint, then call show; hide stops any running animation.
 */
package com.selvitro.data.business.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A page-state overlay: an icon or a looping animation and a hint (loading, empty, error); a tap
 * on it asks its listener to retry.
 */
public class StatusLayout extends FrameLayout {
    private final LottieAnimationView imageView;
    private final TextView hintView;
    private OnRetryListener listener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        imageView = new LottieAnimationView(context);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        content.addView(imageView);
        content.addView(hintView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Clickable so taps on the overlay are taken here rather than falling through to the views
        // beneath.
        setClickable(true);
        setOnClickListener(v -> {
            if (listener != null) {
                // Passes itself, so one listener can serve several layouts.
                listener.onRetry(this);
            }
        });
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        imageView.cancelAnimation();
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void setIcon(Drawable drawable) {
        // Stops a running animation first, so animation frames do not replace the static icon.
        imageView.cancelAnimation();
        imageView.setImageDrawable(drawable);
    }

    public void setAnimResource(int rawId) {
        imageView.setAnimation(rawId);
        // Loops without end until hide or setIcon cancels it.
        imageView.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
        imageView.playAnimation();
    }

    public void setHint(CharSequence hint) {
        hintView.setText(hint);
        // An empty or null hint hides the text view, so the icon stays centred on its own.
        hintView.setVisibility(hint == null || hint.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.listener = listener;
    }

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }
}
