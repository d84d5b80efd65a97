/*
 * Assigns PutItInOrderView's six view fields from the layout and sets them back to null on unbind.
 * It uses Butterknife's required-view helpers, which throw when an id is missing or the view has
 * the wrong type.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class PutItInOrderView_ViewBinding implements Unbinder {
  public PutItInOrderView target;

  public PutItInOrderView_ViewBinding(PutItInOrderView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.lyIndex = Utils.findRequiredViewAsType(source, ViewIds.lyIndex, "field 'lyIndex'", LinearLayout.class);
    target.lyOption = Utils.findRequiredViewAsType(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
  }

  @Override
  public void unbind() {
    PutItInOrderView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two LinearLayouts hold views that showQuestion adds at runtime, so clearing these fields
    // also drops the delegate's references to them.
    target.tvTitle = null;
    target.lyIndex = null;
    target.lyOption = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvPage = null;
  }
}
