/*
 * Builds a rounded-corner outline for a single view. of() wraps the view in a Builder, setRadius
 * stores a radius in dp, and apply() installs an outline provider and turns on clipping.
 */
package common.widget.style.core;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded corners for a view: ViewStyle.of(view).setRadius(dp) then apply() clips the view to them.
 */
public final class ViewStyle {
    /**
     * The class has no instances; of() is the only entry point.
     */
    private ViewStyle() {
    }

    public static Builder of(View view) {
        return new Builder(view);
    }

    public static final class Builder {
        private final View view;
        /**
         * Stays 0 if setRadius is never called, which gives square corners.
         */
        private float radius;

        Builder(View view) {
            this.view = view;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public void apply() {
            // Converts dp to pixels once, at apply time. For example, 8 dp at density 2.0 gives 16
            // px.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, view.getResources().getDisplayMetrics());
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    // Reads the view's size each time the outline is requested, so the corners
                    // follow later resizes.
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), px);
                }
            });
            // Without clipping, the outline would only shape the shadow and not the drawn content.
            view.setClipToOutline(true);
        }
    }
}
