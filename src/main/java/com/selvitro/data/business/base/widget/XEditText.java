/*
 * A plain AppCompatEditText subclass that adds no behaviour; both constructors only pass the
 * context and XML attributes on to the parent.
 */
package com.selvitro.data.business.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The base module's text field (EditTextDialog's input).
 */
public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
