/*
 * Butter Knife binding for GrammarWhizView. The constructor finds each annotated view by id inside
 * the source view and stores it in the target's public fields, and unbind nulls those fields
 * again. The findRequired calls fail when an id is absent or the view has the wrong type, so the
 * layout must hold all fifteen views. Non-view fields such as items and mediaPlayer are not
 * touched. unbind may run only once; a second call throws IllegalStateException.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.resource.ViewIds;

import butterknife.internal.Utils;

public class GrammarWhizView_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can clear the fields; null means the bindings are already cleared.
   */
  public GrammarWhizView target;

  public GrammarWhizView_ViewBinding(GrammarWhizView target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, ViewIds.tvIndex, "field 'tvIndex'", TextView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    target.lyOption = Utils.findRequiredViewAsType(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.rlTs = Utils.findRequiredViewAsType(source, ViewIds.rlTs, "field 'rlTs'", RelativeLayout.class);
    target.tvTs = Utils.findRequiredViewAsType(source, ViewIds.tvTs, "field 'tvTs'", TextView.class);
    target.tvTs1 = Utils.findRequiredViewAsType(source, ViewIds.tvTs1, "field 'tvTs1'", TextView.class);
    target.tvTiShi = Utils.findRequiredViewAsType(source, ViewIds.tvTiShi, "field 'tvTiShi'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, ViewIds.ivClose, "field 'ivClose'", ImageView.class);
    // placeholder is bound as plain View, so no type cast is checked for it.
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrammarWhizView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind fail the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvIndex = null;
    target.tvTopicTitle = null;
    target.tvPage = null;
    target.lyOption = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.rlTs = null;
    target.tvTs = null;
    target.tvTs1 = null;
    target.tvTiShi = null;
    target.ivClose = null;
    target.placeholder = null;
    target.icon = null;
  }
}
