/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): how a row appears the first time. */
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
