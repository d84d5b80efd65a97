/*
 * Looks up the top bar, list and refresh layout for a MessageView by id, with class checks that
 * throw IllegalStateException for a missing or mismatched view, and resets them to null on unbind.
 * A second call to unbind throws, because the first call clears the target reference.
 */
package com.study.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resource.ViewIds;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageView_ViewBinding implements Unbinder {
  public MessageView target;

  public MessageView_ViewBinding(MessageView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
