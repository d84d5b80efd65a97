/*
 * Binds CommodityEvaluateView's top bar, refresh layout and list to their ids, and clears them on
 * unbind, which may run only once. Each lookup throws if the view is missing or has another type.
 */
package com.study.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;
import app.resource.ViewIds;

public class CommodityEvaluateView_ViewBinding implements Unbinder {
  public CommodityEvaluateView target;

  public CommodityEvaluateView_ViewBinding(CommodityEvaluateView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommodityEvaluateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a repeat unbind hits the check above.
    this.target = null;

    target.topBar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
