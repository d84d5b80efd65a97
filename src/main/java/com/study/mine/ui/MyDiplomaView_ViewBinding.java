/*
 * Fills the five bound fields of a MyDiplomaView from the layout by id, checking each view's
 * class, and clears them on unbind. A missing or mistyped view makes the constructor throw
 * IllegalStateException with the field name in the message. The adapter field is not part of this
 * binding. After the first unbind the stored target is null, so any later call throws instead of
 * repeating the resets.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resource.ViewIds;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.widget.StatusBarHeightView;

public class MyDiplomaView_ViewBinding implements Unbinder {
  public MyDiplomaView target;

  public MyDiplomaView_ViewBinding(MyDiplomaView target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDiplomaView target = this.target;
    // A null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topBar = null;
    target.titleView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
