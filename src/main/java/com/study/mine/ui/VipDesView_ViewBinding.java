package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

import bind.util.ViewBindingUtils;
import lib.app.mine.ViewIds;

/**
 * Binds VipDesView's three view fields and nulls them again in unbind.
 */
public class VipDesView_ViewBinding implements Unbinder {
  public VipDesView target;

  public VipDesView_ViewBinding(VipDesView target, View source) {
    this.target = target;

    // Each lookup is the required kind, and its string names the target field.
    target.statusBarView = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipDesView target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topBar = null;
    target.titleView = null;
  }
}
