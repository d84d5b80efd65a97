/*
 * Connects AboutUsView's four annotated view fields to the views in an inflated layout, and clears
 * them again. The constructor looks each field up by id in source and casts it to its type. unbind
 * nulls the fields and may run only once per binding.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

import app.resource.ViewIds;

public class AboutUsView_ViewBinding implements Unbinder {
  public AboutUsView target;

  public AboutUsView_ViewBinding(AboutUsView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with the id or the view has another
    // type. The quoted name is used only in that error message.
    target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topBar = null;
    target.titleView = null;
    target.tvContent = null;
  }
}
