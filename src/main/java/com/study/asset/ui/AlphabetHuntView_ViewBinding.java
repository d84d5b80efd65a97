/*
 * Butter Knife binding for AlphabetHuntView. The constructor looks up each required view by id in
 * the source view and writes it into the target's public fields. unbind clears those fields and
 * drops the target, so binding and unbinding must happen once each, in that order.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.base.widget.RandomLayout;

import app.resource.ViewIds;

public class AlphabetHuntView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  public AlphabetHuntView target;

  public AlphabetHuntView_ViewBinding(AlphabetHuntView target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message if the view with this id is
    // missing or has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.ivBack, "field \'ivBack\'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field \'tvTitle\'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field \'ivPrevious\'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTopicTitle, "field \'tvTopicTitle\'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field \'ivNext\'", ImageView.class);
    target.basketView = Utils.findRequiredViewAsType(source, ViewIds.basketView, "field \'basketView\'", LinearLayout.class);
    target.basketView1 = Utils.findRequiredViewAsType(source, ViewIds.basketView1, "field \'basketView1\'", LinearLayout.class);
    target.randomLayout = Utils.findRequiredViewAsType(source, ViewIds.randomLayout, "field \'randomLayout\'", RandomLayout.class);
    target.randomLayout1 = Utils.findRequiredViewAsType(source, ViewIds.randomLayout1, "field \'randomLayout1\'", RandomLayout.class);
    // Looked up without a type check, because the field is a plain View.
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field \'placeholder\'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field \'icon\'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlphabetHuntView target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local first, so the fields can still be nulled after the reference
    // is cleared.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivPrevious = null;
    target.tvTopicTitle = null;
    target.ivNext = null;
    target.basketView = null;
    target.basketView1 = null;
    target.randomLayout = null;
    target.randomLayout1 = null;
    target.placeholder = null;
    target.icon = null;
  }
}
