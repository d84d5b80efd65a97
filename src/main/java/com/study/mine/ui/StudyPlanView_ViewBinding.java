/*
 * Binds and releases the six view fields of a StudyPlanView. The constructor resolves each id
 * under the source view as its required type and throws if one is missing or has another type.
 * unbind nulls those six fields.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;

import butterknife.internal.Utils;
import app.resource.ViewIds;

public class StudyPlanView_ViewBinding implements Unbinder {
  public StudyPlanView target;

  public StudyPlanView_ViewBinding(StudyPlanView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.myMatch = Utils.findRequiredViewAsType(source, ViewIds.myMatch, "field 'myMatch'", TextView.class);
    target.mMatchRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mMatchRecyclerView, "field 'mMatchRecyclerView'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, ViewIds.btnMore, "field 'btnMore'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, ViewIds.ivStar, "field 'ivStar'", ImageView.class);
    target.mTodayStudyRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mTodayStudyRecyclerView, "field 'mTodayStudyRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyPlanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing means a repeated unbind throws at the check above.
    this.target = null;

    // Only the bound views are cleared; matchAdapter, todayAdapter and mode keep their values.
    target.topBar = null;
    target.myMatch = null;
    target.mMatchRecyclerView = null;
    target.btnMore = null;
    target.ivStar = null;
    target.mTodayStudyRecyclerView = null;
  }
}
