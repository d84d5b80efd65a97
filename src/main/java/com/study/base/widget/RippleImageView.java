/*
 * Image view that draws three expanding rings over its picture while a looping animator runs.
 * startRipple moves fraction from 0 to 1 every 2 s and redraws each frame, onDraw spaces the rings
 * a third of a cycle apart, and stopRipple, also run on detach, cancels the animator and clears
 * the rings.
 */
package com.study.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with rings spreading out from its centre while the ripple runs.
 */
public class RippleImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public RippleImageView(Context context) {
        this(context, null);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F9AA06"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public boolean isRippling() {
        return animator != null && animator.isRunning();
    }

    public void startRipple() {
        // A second call while running is ignored, so two animators never write fraction at once.
        if (isRippling()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRipple() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            // Each ring is a third of a cycle further on, wrapping at 1; at fraction 0.5 the rings
            // sit at 0.5, 0.83 and 0.17 of the half-size radius, with alpha 127, 42 and 212.
            float f = (fraction + i / 3f) % 1f;
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRipple();
        super.onDetachedFromWindow();
    }
}
