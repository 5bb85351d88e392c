// Stand-in for com.hjq.widget.view.PasswordEditText (the maker's widget library, not served): a
// password field whose right end toggles between hidden and shown text.
package com.hjq.widget.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class PasswordEditText extends AppCompatEditText {
    private static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int SHOWN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(HIDDEN);
    }

    public boolean isPasswordShown() {
        return getInputType() == SHOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right end, as wide as the field is tall, toggles visibility, but no eye icon is
        // drawn there as in the library.
        if (event.getX() > getWidth() - getHeight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int selection = getSelectionEnd();
                setInputType(isPasswordShown() ? HIDDEN : SHOWN);
                setSelection(Math.max(0, selection));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
