/*
 * Binds only the top bar of CommodityAfterSaleListView, because its other views are fetched in
 * code. The lookup throws if the id is missing. unbind clears the field once and throws on a
 * second call.
 */
package com.study.mine.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import app.resource.ViewIds;

public class CommodityAfterSaleListView_ViewBinding implements Unbinder {
  public CommodityAfterSaleListView target;

  public CommodityAfterSaleListView_ViewBinding(CommodityAfterSaleListView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    CommodityAfterSaleListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
