/*
 * Connects CourseCatalogueView's five view fields to the views of an inflated layout and
 * disconnects them again. The constructor looks up each id under source with ButterKnife's
 * required lookups, which throw when a view is missing or has the wrong type. unbind nulls each
 * field and the target, so calling it a second time throws IllegalStateException.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

import butterknife.internal.Utils;

import module.study.asset.R;

public class CourseCatalogueView_ViewBinding implements Unbinder {
  public CourseCatalogueView target;

  public CourseCatalogueView_ViewBinding(CourseCatalogueView target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source,R.id.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = Utils.findRequiredViewAsType(source,R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source,R.id.titleView, "field 'titleView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source,R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CourseCatalogueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topBar = null;
    target.titleView = null;
    target.mRecyclerView = null;
    target.radioGroup = null;

  }
}
