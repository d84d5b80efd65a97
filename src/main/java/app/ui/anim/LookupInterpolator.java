/*
 * Maps an animation fraction to a value linearly interpolated from a table of evenly spaced
 * samples, returning exactly 0 or 1 at or beyond the ends.
 */
package app.ui.anim;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        step = 1.f / (values.length - 1);
    }

    // Linear interpolation between evenly spaced table values
    @Override
    public float getInterpolation(float x) {
        if (x >= 1.f) {
            return 1.f;
        } else if (x <= 0.f) {
            return 0.f;
        }
        // With 5 values, x=0.6 gives index 2 and fraction 0.4; the cap keeps index+1 inside the
        // table.
        int index = Math.min((int) (x * (values.length - 1)), values.length - 2);
        x -= index * step;
        return values[index] + (x / step) * (values[index + 1] - values[index]);
    }
}
