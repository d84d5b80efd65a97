/*
 * Puts the KeyLettersMatchingView layout's views into the target's public fields, and unbind
 * clears them again. The constructor looks up each view by id in source. unbind then nulls every
 * field and drops the target so the views can be released.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class KeyLettersMatchingView_ViewBinding implements Unbinder {
  public KeyLettersMatchingView target;

  public KeyLettersMatchingView_ViewBinding(KeyLettersMatchingView target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception naming the field if the id is
    // missing from source or has a different view type. A layout change therefore fails here at
    // bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    KeyLettersMatchingView target = this.target;
    // A second call to unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.mRecyclerView = null;
    target.placeholder = null;
    target.icon = null;
  }
}
