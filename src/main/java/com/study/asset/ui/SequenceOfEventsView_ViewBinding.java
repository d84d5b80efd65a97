/*
 * Fills the eight view fields of a SequenceOfEventsView from a source view by id, and nulls them
 * on unbind. Only placeholder is taken as a plain View; each other field is cast to its declared
 * class, such as RecyclerView for mRecyclerView.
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

public class SequenceOfEventsView_ViewBinding implements Unbinder {
  public SequenceOfEventsView target;

  /**
   * The constructor stops with an exception at the first view that is missing or of the wrong
   * class, and any fields assigned before it stay set.
   */
  public SequenceOfEventsView_ViewBinding(SequenceOfEventsView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
    target.lyIndex = Utils.findRequiredViewAsType(source, ViewIds.lyIndex, "field 'lyIndex'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SequenceOfEventsView target = this.target;
    // target is read into a local and cleared before the fields, so only the first unbind does any
    // work and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPage = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.placeholder = null;
    target.icon = null;
    target.lyIndex = null;
    target.mRecyclerView = null;
  }
}
