/*
 * Fills VideoDetailsView's six widget fields from the inflated layout by id and nulls them on
 * unbind. Every lookup is required and type-checked: btnBuy must be a QMUIRoundButton, while the
 * four text fields need only be TextViews, so a subclass of TextView also passes.
 */
package com.alratro.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.resource.ViewIds;
import butterknife.internal.Utils;

public class VideoDetailsView_ViewBinding implements Unbinder {
  public VideoDetailsView target;

  public VideoDetailsView_ViewBinding(VideoDetailsView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.tvVideoDetails = Utils.findRequiredViewAsType(source, ViewIds.tvVideoDetails, "field 'tvVideoDetails'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, ViewIds.tvS, "field 'tvS'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, ViewIds.tvPrice, "field 'tvPrice'", TextView.class);
    target.btnPreview = Utils.findRequiredViewAsType(source, ViewIds.btnPreview, "field 'btnPreview'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, ViewIds.btnBuy, "field 'btnBuy'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    VideoDetailsView target = this.target;
    // A cleared target marks the binding as unbound, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvVideoDetails = null;
    target.tvS = null;
    target.tvPrice = null;
    target.btnPreview = null;
    target.btnBuy = null;
  }
}
