/*
 * Renders a view into a new ARGB_8888 bitmap of the view's current size and returns either a
 * cropped copy or that full bitmap.
 */
package com.study.base.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class DrawableHelper {

    /**
     * Draws the view into a bitmap and cuts the given margins (px) off its left, top, right and bottom.
     */
    public static Bitmap createBitmapFromView(View view, int left, int top, int right, int bottom) {
        // A view that is not laid out yet has size 0, so each side is raised to at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int width = Math.max(bitmap.getWidth() - left - right, 1);
        int height = Math.max(bitmap.getHeight() - top - bottom, 1);
        // If the margins do not fit, the uncropped bitmap is returned. Example: width 100, left 30
        // and right 80 give max(-10, 1) = 1, and 30 + 1 fits, so a strip 1 pixel wide is cut.
        if (left + width > bitmap.getWidth() || top + height > bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
