/*
 * Binds, and later clears, the single top bar field of CommodityAfterSaleDetailsView. The
 * constructor throws if the layout has no QMUITopBar with that id. A second unbind also throws.
 */
package com.study.mine.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import app.resource.ViewIds;

public class CommodityAfterSaleDetailsView_ViewBinding implements Unbinder {
  public CommodityAfterSaleDetailsView target;

  public CommodityAfterSaleDetailsView_ViewBinding(CommodityAfterSaleDetailsView target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    CommodityAfterSaleDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
