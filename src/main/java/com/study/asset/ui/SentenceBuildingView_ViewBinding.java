package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.support.ViewBindingUtils;

import app.res.ViewIds;

/**
 * Binds the eight views of SentenceBuildingView from the source view and clears them again on
 * unbind.
 */
public class SentenceBuildingView_ViewBinding implements Unbinder {
  public SentenceBuildingView target;

  public SentenceBuildingView_ViewBinding(SentenceBuildingView target, View source) {
    this.target = target;

    target.tvTitle = ViewBindingUtils.requireViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.lyIndex = ViewBindingUtils.requireViewAsType(source, ViewIds.lyIndex, "field 'lyIndex'", LinearLayout.class);
    target.lyOption = ViewBindingUtils.requireViewAsType(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
    target.ivPrevious = ViewBindingUtils.requireViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = ViewBindingUtils.requireViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = ViewBindingUtils.requireViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    // placeholder is looked up without a type, so it stays a plain View.
    target.placeholder = ViewBindingUtils.requireView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = ViewBindingUtils.requireViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SentenceBuildingView target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view holds no widget references.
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
