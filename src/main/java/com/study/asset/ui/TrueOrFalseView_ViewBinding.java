/*
 * Connects a TrueOrFalseView to its layout. The constructor finds each required view by id in the
 * source view, checks its type and stores it in the matching field of the target. unbind later
 * sets those fields back to null. The binding holds the target only until unbind, so unbind must
 * come after the constructor and can succeed only once.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class TrueOrFalseView_ViewBinding implements Unbinder {
  public TrueOrFalseView target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has another type, so the layout must contain all eight ids.
   */
  public TrueOrFalseView_ViewBinding(TrueOrFalseView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, ViewIds.ivPic, "field 'ivPic'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrueOrFalseView target = this.target;
    // target is cleared before the fields, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPic = null;
    target.tvTopicTitle = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvPage = null;
    target.placeholder = null;
    target.icon = null;
  }
}
