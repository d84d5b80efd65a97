/*
 * Fills ScanCodeReadView's top bar, state view, recycler view and refresh layout from the inflated
 * layout by id, and nulls them on unbind. Each lookup is required and checks the class, so a
 * missing or mistyped view throws IllegalStateException at bind time.
 */
package com.alratro.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.widget.StateView;

import app.resource.ViewIds;

public class ScanCodeReadView_ViewBinding implements Unbinder {
  public ScanCodeReadView target;

  public ScanCodeReadView_ViewBinding(ScanCodeReadView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.stateView = Utils.findRequiredViewAsType(source, ViewIds.stateView, "field 'stateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ScanCodeReadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a second unbind throw rather than repeat the
    // work.
    this.target = null;

    target.topBar = null;
    target.stateView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
