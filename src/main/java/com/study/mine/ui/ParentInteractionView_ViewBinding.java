/*
 * Binds four views of ParentInteractionView: the constructor looks each id up in source and stores
 * the view in the target's public field, and unbind later sets those fields back to null.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

import common.module.mine.R;

public class ParentInteractionView_ViewBinding implements Unbinder {
  public ParentInteractionView target;

  public ParentInteractionView_ViewBinding(ParentInteractionView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has a different type.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParentInteractionView target = this.target;
    // unbind works once; the target reference is cleared below, so a second call reaches this
    // guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topBar = null;
    target.titleView = null;
    target.mRecyclerView = null;
  }
}
