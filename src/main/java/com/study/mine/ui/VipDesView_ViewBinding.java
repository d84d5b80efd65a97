/*
 * Binds VipDesView's status bar, top bar and title container fields to views in an inflated
 * hierarchy, and nulls them on unbind. Each lookup throws if the view is missing or of the wrong
 * type.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

import butterknife.internal.Utils;
import app.resource.ViewIds;

public class VipDesView_ViewBinding implements Unbinder {
  public VipDesView target;

  public VipDesView_ViewBinding(VipDesView target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipDesView target = this.target;
    // target is cleared first, so a second unbind throws here and the fields are nulled exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topBar = null;
    target.titleView = null;
  }
}
