package com.study.base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.calendar.TypefaceCache;

/**
 * TextView in the app's bold font.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = TypefaceCache.getBoldTypeface();
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
