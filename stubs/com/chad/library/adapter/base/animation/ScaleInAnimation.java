/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): rows grow in from half size. */
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleInAnimation implements BaseAnimation {
    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f), ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)};
    }
}
