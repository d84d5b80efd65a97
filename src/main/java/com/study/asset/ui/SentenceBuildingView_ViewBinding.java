/*
 * Connects the eight view fields of a SentenceBuildingView to the views with matching ids under a
 * source view, and nulls them on unbind. placeholder is looked up as a plain View; each other
 * field is cast to its declared widget class.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class SentenceBuildingView_ViewBinding implements Unbinder {
  public SentenceBuildingView target;

  /**
   * Lookups run in field order, and the first missing id or wrongly typed view stops the
   * constructor with an exception.
   */
  public SentenceBuildingView_ViewBinding(SentenceBuildingView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.lyIndex = Utils.findRequiredViewAsType(source, ViewIds.lyIndex, "field 'lyIndex'", LinearLayout.class);
    target.lyOption = Utils.findRequiredViewAsType(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SentenceBuildingView target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lyIndex = null;
    target.lyOption = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvPage = null;
    target.placeholder = null;
    target.icon = null;
  }
}
