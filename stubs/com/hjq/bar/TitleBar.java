// Stand-in for com.hjq.bar.TitleBar (not served): a bar with a left "返回" item, a centred title and a
// right item, each reporting its click to the listener. The title comes from app:title (or android:text) in
// the layout.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = addItem(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = addItem(Gravity.CENTER);
        rightView = addItem(Gravity.END | Gravity.CENTER_VERTICAL);
        leftView.setText("返回");
        // Only the title is read from the layout; other attributes, such as left or right text or
        // icons, are ignored, unlike the library's bar.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.text, androidx.appcompat.R.attr.title});
        CharSequence title = a.getText(1) != null ? a.getText(1) : a.getText(0);
        a.recycle();
        titleView.setText(title);
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(this); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });
    }

    private TextView addItem(int gravity) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** The name the project's code calls; it sets the title, as UserCenterActivity calls it for its caption. */
    public TitleBar s(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }

    public CharSequence getLeftTitle() {
        return leftView.getText();
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public Drawable getLeftIcon() {
        return leftView.getCompoundDrawablesRelative()[0];
    }

    public Drawable getRightIcon() {
        return rightView.getCompoundDrawablesRelative()[2];
    }

    public TitleBar setLeftTitleSize(int size) {
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TitleBar setRightTitleSize(int size) {
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TitleBar setLeftTitleColor(int color) {
        leftView.setTextColor(color);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }
}
