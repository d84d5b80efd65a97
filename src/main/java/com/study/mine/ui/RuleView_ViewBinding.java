/*
 * Finds the top bar, title area and content text of RuleView by id in source and assigns them to
 * the target's fields; unbind clears them again.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import common.module.mine.R;

public class RuleView_ViewBinding implements Unbinder {
  public RuleView target;

  public RuleView_ViewBinding(RuleView target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is of another
    // class.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleView target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.titleView = null;
    target.tvContent = null;
  }
}
