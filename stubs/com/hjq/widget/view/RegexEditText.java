// Stand-in for com.hjq.widget.view.RegexEditText (the maker's widget library, not served): the
// project only reads and shakes it, so it is a plain EditText.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
