/*
 * Copies three views out of a MyMatchView's inflated layout into its public fields, so the view
 * class can use them directly, and empties those fields again in unbind; construct it after the
 * layout exists and call unbind at most once.
 */
package com.study.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.mine.R;

public class MyMatchView_ViewBinding implements Unbinder {
  public MyMatchView target;

  public MyMatchView_ViewBinding(MyMatchView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The field name and the layout id differ here: mMatchRecyclerView is filled from
    // R.id.mRecyclerView.
    target.mMatchRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMatchRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMatchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mSmartRefreshLayout = null;
    target.mMatchRecyclerView = null;
  }
}
