/*
 * Assigns LittleQuizView's view fields from the inflated layout and clears them on unbind. It uses
 * Butterknife's required-view helpers, which throw when an id is missing or the view has the wrong
 * type.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class LittleQuizView_ViewBinding implements Unbinder {
  public LittleQuizView target;

  public LittleQuizView_ViewBinding(LittleQuizView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    // placeholder is a plain View, so it is found without a type check.
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LittleQuizView target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound views are cleared; the adapter, the index and the player stay on the
    // delegate.
    target.tvTitle = null;
    target.tvTopicTitle = null;
    target.mRecyclerView = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvPage = null;
    target.placeholder = null;
    target.icon = null;
  }
}
