/*
 * Connects AlphabetDetailsView's six view fields to the views in a given layout tree and clears
 * them again. The constructor looks up each id once, and unbind sets every field back to null,
 * after which this binding cannot be used again.
 */
package com.alratro.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resource.ViewIds;


public class AlphabetDetailsView_ViewBinding implements Unbinder {
  public AlphabetDetailsView target;

  public AlphabetDetailsView_ViewBinding(AlphabetDetailsView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view has another type, so a layout change fails here rather than later.
    target.btnBack = Utils.findRequiredViewAsType(source, ViewIds.btnBack, "field 'btnBack'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, ViewIds.rlBg, "field 'rlBg'", RelativeLayout.class);
    target.btnWords = Utils.findRequiredViewAsType(source, ViewIds.btnWords, "field 'btnWords'", TextView.class);
    target.btnStorybook = Utils.findRequiredViewAsType(source, ViewIds.btnStorybook, "field 'btnStorybook'", TextView.class);
    target.btnChant = Utils.findRequiredViewAsType(source, ViewIds.btnChant, "field 'btnChant'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, ViewIds.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlphabetDetailsView target = this.target;
    // A second unbind call fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rlBg = null;
    target.btnWords = null;
    target.btnStorybook = null;
    target.btnChant = null;
    target.ivImage = null;
  }
}
