/*
 * Draws its letters in equal-height rows down the view, the chosen row blue and the rest grey.
 * onTouchEvent turns the finger's y into a row index and clamps it into range. While the finger is
 * down or moving, it calls onLetterChange only when the row changes; on lift or cancel it clears
 * the choice and calls onReset. The list starts as A to Z, and addLetter inserts more, which
 * shifts the rows below.
 */
package com.study.base.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Letter index bar: touching a letter reports it, lifting the finger resets.
 */
public class SideBar extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onReset();
    }

    public List<String> letters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    public OnLetterChangeListener onLetterChangeListener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted row, -1 when none; it is reset on every lift or cancel.
     */
    public int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Twelve scaled pixels converted to pixels, so the text size follows the user's font-size
        // setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void addLetter(String letter, int index) {
        // The index must lie between 0 and the list size, or ArrayList.add throws.
        letters.add(index, letter);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        // Example: height 520 with 26 letters gives rows of 20 px, and letter i's baseline sits at
        // 20*i+15, three quarters of the way down its row.
        float itemHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
            canvas.drawText(letters.get(i), getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters or zero height, the event goes to View's default handling, which also
        // avoids dividing by zero below.
        if (letters.isEmpty() || getHeight() == 0) return super.onTouchEvent(event);
        // Example: y 250 on a bar 520 high with 26 letters gives 250/520*26 = 12.5, truncated to
        // 12, which is M.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // Clamping keeps a finger dragged above or below the bar on the first or last letter.
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (onLetterChangeListener != null) onLetterChangeListener.onReset();
                break;
            default:
                if (index != choose) {
                    choose = index;
                    if (onLetterChangeListener != null) onLetterChangeListener.onLetterChange(letters.get(index));
                }
                break;
        }
        invalidate();
        // Returning true claims the whole gesture, so move and up events keep arriving here.
        return true;
    }
}
