/*
 * Draws a filled circle with "current/total" page text centred inside it, and measures itself as a
 * square of side twice the radius. The setters only store values; they are used on the next
 * measure or draw.
 */
package com.study.base.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;

import com.zhpan.bannerview.utils.BannerUtils;

/**
 * @describe 描述
 */

public class FigureIndicatorView extends BaseIndicatorView {
    public int radius = BannerUtils.dp2px(20.0F);
    public int backgroundColor = Color.parseColor("");
    public int textColor = Color.WHITE;
    public int textSize = BannerUtils.dp2px(13.0F);
    public Paint paint = new Paint();

    public FigureIndicatorView(Context context) {
        this(context, null);
    }

    public FigureIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigureIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero or one page, nothing beyond the base drawing is shown.
        if (getPageSize() > 1) {
            paint.setColor(backgroundColor);
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, paint);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            // The position is zero-based, so the third of five pages shows "3/5".
            int page = getCurrentPosition() + 1;
            String text = page + "/" + getPageSize();
            int textWidth = (int) paint.measureText(text);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Centres the text baseline vertically. For example, height 40, top -12 and bottom 3
            // give (40-3-12)/2 = 12, minus -12 = 24.
            int dy = (getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
            canvas.drawText(text, (getWidth() - textWidth) / 2.0f, dy, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the parent's measured size and ignores the specs; the default 20dp radius gives
        // a 40dp square.
        setMeasuredDimension(radius * 2, radius * 2);
    }

    /**
     * Overrides View's method: it only changes the circle colour, not the view background.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
