/*
 * Assigns each of the learning-center view's nine bound fields from the layout by id, checking
 * each view's class, and sets them back to null on unbind. The adapters created in initWidget are
 * outside this binding. Construction fails with IllegalStateException if any id is absent or its
 * view has a different class. unbind throws the same exception if it is called after the bindings
 * are already cleared.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resource.ViewIds;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

public class LearningCenterView_ViewBinding implements Unbinder {
  /**
   * Holds the view until unbind; null means it has already been unbound.
   */
  public LearningCenterView target;

  public LearningCenterView_ViewBinding(LearningCenterView target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mContentRecyclerView, "field 'mContentRecyclerView'", RecyclerView.class);
    target.mTranscriptRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mTranscriptRecyclerView, "field 'mTranscriptRecyclerView'", RecyclerView.class);
    target.lyNum = Utils.findRequiredViewAsType(source, ViewIds.lyNum, "field 'lyNum'", LinearLayout.class);
    target.tvGold = Utils.findRequiredViewAsType(source, ViewIds.tvGold, "field 'tvGold'", TextView.class);
    target.tvDiamonds = Utils.findRequiredViewAsType(source, ViewIds.tvDiamonds, "field 'tvDiamonds'", TextView.class);
  }

  @Override
  public void unbind() {
    LearningCenterView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder drops its reference while the field resets below still run
    // through the local copy.
    this.target = null;

    target.statusBarView = null;
    target.topBar = null;
    target.titleView = null;
    target.mRecyclerView = null;
    target.mContentRecyclerView = null;
    target.mTranscriptRecyclerView = null;
    target.lyNum = null;
    target.tvGold = null;
    target.tvDiamonds = null;
  }
}
