/*
 * Binds the top bar, report list and refresh layout of a StudyReportView, throwing if any id is
 * missing or has another type. unbind clears these three fields and leaves reportAdapter and
 * emptyView untouched. A second unbind throws because the target reference is dropped first.
 */
package com.study.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;
import app.resource.ViewIds;

public class StudyReportView_ViewBinding implements Unbinder {
  public StudyReportView target;

  public StudyReportView_ViewBinding(StudyReportView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyReportView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
