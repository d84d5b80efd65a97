/*
 * Puts the ListenAndCheckView layout's views into the target's public fields, and clears them on
 * unbind. The constructor looks up each view in source. unbind nulls every field and drops the
 * target so the views can be released.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class ListenAndCheckView_ViewBinding implements Unbinder {
  public ListenAndCheckView target;

  public ListenAndCheckView_ViewBinding(ListenAndCheckView target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception naming the field if the id is
    // missing or has a different view type. A layout change therefore fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.lyOption = Utils.findRequiredViewAsType(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListenAndCheckView target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lyOption = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvPage = null;
    target.placeholder = null;
    target.icon = null;
  }
}
