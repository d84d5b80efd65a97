package com.alratro.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.resource.ViewIds;

import lib.binding.ViewBindingUtils;

/**
 * Copies the views found by id in source into the fields of target. unbind() clears them again.
 */
public class AlphabetDetailsView_ViewBinding implements Unbinder {
  public AlphabetDetailsView target;

  public AlphabetDetailsView_ViewBinding(AlphabetDetailsView target, View source) {
    this.target = target;

    target.btnBack = ViewBindingUtils.findViewAsType(source, ViewIds.btnBack, "field 'btnBack'", ImageView.class);
    target.rlBg = ViewBindingUtils.findViewAsType(source, ViewIds.rlBg, "field 'rlBg'", RelativeLayout.class);
    target.btnWords = ViewBindingUtils.findViewAsType(source, ViewIds.btnWords, "field 'btnWords'", TextView.class);
    target.btnStorybook = ViewBindingUtils.findViewAsType(source, ViewIds.btnStorybook, "field 'btnStorybook'", TextView.class);
    target.btnChant = ViewBindingUtils.findViewAsType(source, ViewIds.btnChant, "field 'btnChant'", TextView.class);
    target.ivImage = ViewBindingUtils.findViewAsType(source, ViewIds.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlphabetDetailsView target = this.target;
    // A second unbind is treated as a usage error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.btnBack = null;
    target.rlBg = null;
    target.btnWords = null;
    target.btnStorybook = null;
    target.btnChant = null;
    target.ivImage = null;
  }
}
