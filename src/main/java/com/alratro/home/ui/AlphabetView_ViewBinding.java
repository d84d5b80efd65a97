/*
 * Looks up AlphabetView's top bar and grid list in a given root, failing with
 * IllegalStateException if either id is absent or of another type, and nulls both fields in
 * unbind.
 */
package com.alratro.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import app.resource.ViewIds;


public class AlphabetView_ViewBinding implements Unbinder {
  public AlphabetView target;

  public AlphabetView_ViewBinding(AlphabetView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlphabetView target = this.target;
    // Calling unbind twice throws rather than clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mRecyclerView = null;
  }
}
