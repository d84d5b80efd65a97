/*
 * Connects a VocabularyBuildingView to its layout. The constructor finds the title, page label,
 * option list, previous and next buttons, tips placeholder, icon and recycler view by id, checks
 * each type and stores it in the target. unbind sets those fields back to null. The view must be
 * bound before its initWidget uses mRecyclerView, and unbind can succeed only once.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class VocabularyBuildingView_ViewBinding implements Unbinder {
  public VocabularyBuildingView target;

  /**
   * Each lookup throws, naming the field, when the id is missing from source or the view is of
   * another type; placeholder is looked up untyped as a plain View.
   */
  public VocabularyBuildingView_ViewBinding(VocabularyBuildingView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    target.lyOption = Utils.findRequiredViewAsType(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VocabularyBuildingView target = this.target;
    // target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPage = null;
    target.lyOption = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.placeholder = null;
    target.icon = null;
    target.mRecyclerView = null;
  }
}
