/*
 * Binds the leaderboard view's three fields to views in the layout by id and clears them on
 * unbind. A missing id raises IllegalStateException during construction, and unbinding twice
 * throws the same exception.
 */
package com.study.mine.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resource.ViewIds;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.widget.CustomViewPager;

public class LeaderBoardView_ViewBinding implements Unbinder {
  public LeaderBoardView target;

  public LeaderBoardView_ViewBinding(LeaderBoardView target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, ViewIds.indicator, "field 'indicator'", ScrollIndicatorView.class);
    // btnBack is declared as a plain View, so the untyped lookup is used and no class check is
    // made.
    target.btnBack = Utils.findRequiredView(source, ViewIds.btnBack, "field 'btnBack'");
    target.viewPager = Utils.findRequiredViewAsType(source, ViewIds.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    LeaderBoardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.btnBack = null;
    target.viewPager = null;
  }
}
