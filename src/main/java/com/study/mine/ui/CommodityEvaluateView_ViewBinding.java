package com.study.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.c.c_2;
import f.app.mine.ViewIds;

/**
 * Binds the three views of CommodityEvaluateView. unbind clears them exactly once.
 */
public class CommodityEvaluateView_ViewBinding implements Unbinder {
  public CommodityEvaluateView target;

  public CommodityEvaluateView_ViewBinding(CommodityEvaluateView target, View source) {
    this.target = target;

    target.topBar = c_2.b(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.mSmartRefreshLayout = c_2.b(source, ViewIds.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = c_2.b(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommodityEvaluateView target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
