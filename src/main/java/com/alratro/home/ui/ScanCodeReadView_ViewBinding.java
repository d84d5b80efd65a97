package com.alratro.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.widget.StateView;

import app.resource.ViewIds;
import e.c.c_2;

/**
 * Binds the four view fields of a ScanCodeReadView from its root view. One instance serves a
 * single target.
 */
public class ScanCodeReadView_ViewBinding implements Unbinder {
  public ScanCodeReadView target;

  public ScanCodeReadView_ViewBinding(ScanCodeReadView target, View source) {
    this.target = target;

    target.topBar = c_2.b(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.stateView = c_2.b(source, ViewIds.stateView, "field 'stateView'", StateView.class);
    target.mRecyclerView = c_2.b(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = c_2.b(source, ViewIds.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ScanCodeReadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind throws IllegalStateException, and after
    // unbind the four fields are null.
    this.target = null;

    target.topBar = null;
    target.stateView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
