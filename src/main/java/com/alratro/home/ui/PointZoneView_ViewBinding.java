/*
 * Fills PointZoneView's four widget fields from the inflated layout by id and clears them in
 * unbind. Each lookup is required and throws IllegalStateException when the view is absent or of
 * another class.
 */
package com.alratro.home.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.resource.ViewIds;
import butterknife.internal.Utils;

public class PointZoneView_ViewBinding implements Unbinder {
  public PointZoneView target;

  public PointZoneView_ViewBinding(PointZoneView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, ViewIds.ivBanner, "field 'ivBanner'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // unbind works once: it takes the stored target and nulls it, so a second call finds null and
    // throws IllegalStateException instead of clearing the fields again.
    PointZoneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivBanner = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
