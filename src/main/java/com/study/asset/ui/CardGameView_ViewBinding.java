/*
 * Connects CardGameView's seven view fields to the views of an inflated layout and disconnects
 * them again. The constructor looks up each id under source with ButterKnife's required lookups,
 * which throw when a view is missing or has the wrong type. unbind nulls each field and the target
 * reference, so the view can no longer be reached through this object.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import module.study.asset.R;

public class CardGameView_ViewBinding implements Unbinder {
  public CardGameView target;

  public CardGameView_ViewBinding(CardGameView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source,R.id.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source,R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.lyKP = Utils.findRequiredViewAsType(source,R.id.lyKP, "field 'lyKP'", LinearLayout.class);
    target.lyZM = Utils.findRequiredViewAsType(source,R.id.lyZM, "field 'lyZM'", LinearLayout.class);
    target.placeholder = Utils.findRequiredView(source,R.id.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source,R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardGameView target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.lyKP = null;
    target.lyZM = null;
    target.placeholder = null;
    target.icon = null;

  }
}
