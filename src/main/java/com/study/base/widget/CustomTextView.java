/*
 * Text view that switches to the bold typeface from TypefaceCache when one is loaded, and keeps
 * the default typeface otherwise.
 */
package com.study.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.calendar.TypefaceCache;

/**
 * TextView in the app's bold round font.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, and when the cache returns null.
        if (!isInEditMode() && TypefaceCache.getBoldTypeface() != null) {
            setTypeface(TypefaceCache.getBoldTypeface());
        }
    }
}
