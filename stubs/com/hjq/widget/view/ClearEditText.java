// Stand-in for com.hjq.widget.view.ClearEditText (the maker's widget library, not served): an
// EditText whose right end, while it holds text, shows "×" and clears it when tapped.
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(getTextSize());
        paint.setColor(0xFF999999);
    }

    private float clearWidth() {
        return getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mark shows whenever there is text, even without focus; the library shows its clear
        // icon only while the field is focused.
        if (length() > 0) {
            canvas.drawText("×", getScrollX() + getWidth() - clearWidth() * 0.7f, getHeight() * 0.65f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (length() > 0 && event.getX() > getWidth() - clearWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
