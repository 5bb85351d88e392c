// Stand-in for com.hjq.widget.layout.SettingBar (the maker's widget library, not served): a settings
// row showing android:text on the left and android:hint on the right.
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Only the two texts and a fixed 15dp padding appear here, while the library's SettingBar also
 * offers icons, a divider line and text setters.
 */
public class SettingBar extends FrameLayout {
    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        TextView leftView = new TextView(context);
        leftView.setText(a.getText(0));
        TextView rightView = new TextView(context);
        rightView.setText(a.getText(1));
        a.recycle();
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        setClickable(true);
    }
}
