/*
 * Vertical index strip of the letters A to Z and #, each given an equal slice of the height. Any
 * touch other than lift or cancel maps its y position to a slice and passes the index and letter
 * to the callback, so a drag reports every letter it crosses.
 */
package com.study.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A to Z index bar: touching a letter reports its index and the letter.
 */
public class SideBar extends View {

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public ISideBarSelectCallBack callBack;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The baseline at three quarters of each slice puts the glyph near the slice's middle.
        float itemHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            canvas.drawText(letters[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zero height the division below would give no usable index, so touches before layout
        // go to View's default handling.
        if (getHeight() == 0) return super.onTouchEvent(event);
        // Clamped so touches above or below the bar give the first or last letter; e.g. height 540
        // and 27 letters, y 110 gives 110 / 540 * 27 = 5.5, truncated to 5, letter F.
        int index = Math.max(0, Math.min(letters.length - 1, (int) (event.getY() / getHeight() * letters.length)));
        if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL && callBack != null) {
            callBack.onSelectStr(index, letters[index]);
        }
        return true;
    }
}
