/*
 * Binds AddressListView's top bar and recycler view from the inflated layout and clears them on
 * unbind. adapter and emptyView are built in code, so this class leaves them alone.
 */
package com.study.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import app.resource.ViewIds;

public class AddressListView_ViewBinding implements Unbinder {
  public AddressListView target;

  public AddressListView_ViewBinding(AddressListView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressListView target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mRecyclerView = null;
  }
}
