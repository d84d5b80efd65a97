/* Stand-in for SuperButton (top.androidman): a text button with a gradient background. */
package top.androidman;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SuperButton extends TextView {
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Called under this name only: a left-to-right gradient from startColor to endColor; what the first argument sets is not known. */
    public void a(int unknown, int startColor, int endColor) {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor}));
    }
}
