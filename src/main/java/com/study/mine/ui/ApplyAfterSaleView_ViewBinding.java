/*
 * Binds ApplyAfterSaleView's four annotated fields from the inflated layout and clears them on
 * unbind. pictureHelper is created in code, so this class does not touch it.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import app.resource.ViewIds;

public class ApplyAfterSaleView_ViewBinding implements Unbinder {
  public ApplyAfterSaleView target;

  public ApplyAfterSaleView_ViewBinding(ApplyAfterSaleView target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing or the view is of another class. The layout must
    // therefore provide all four views, including the RecyclerView that the picture helper later
    // uses.
    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, ViewIds.etContent, "field 'etContent'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, ViewIds.tvReason, "field 'tvReason'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyAfterSaleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etContent = null;
    target.tvReason = null;
    target.mRecyclerView = null;
  }
}
