/*
 * Connects a TutorialsCatalogueListView to its layout. The constructor finds the back button,
 * background, both row containers, their wrappers and the content layout by id, checks each type
 * and stores it in the target's fields. unbind sets them back to null. unbind must follow the
 * constructor and can succeed only once.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class TutorialsCatalogueListView_ViewBinding implements Unbinder {
  public TutorialsCatalogueListView target;

  /**
   * Each lookup throws, naming the field, if its id is absent from source or the view is of
   * another type.
   */
  public TutorialsCatalogueListView_ViewBinding(TutorialsCatalogueListView target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.ivBack, "field 'ivBack'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, ViewIds.ivBg, "field 'ivBg'", ImageView.class);
    target.lyLin1 = Utils.findRequiredViewAsType(source, ViewIds.lyLin1, "field 'lyLin1'", LinearLayout.class);
    target.rlLine1 = Utils.findRequiredViewAsType(source, ViewIds.rlLine1, "field 'rlLine1'", RelativeLayout.class);
    target.rlLine2 = Utils.findRequiredViewAsType(source, ViewIds.rlLine2, "field 'rlLine2'", RelativeLayout.class);
    target.lyLin2 = Utils.findRequiredViewAsType(source, ViewIds.lyLin2, "field 'lyLin2'", LinearLayout.class);
    target.lyContent = Utils.findRequiredViewAsType(source, ViewIds.lyContent, "field 'lyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TutorialsCatalogueListView target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivBg = null;
    target.lyLin1 = null;
    target.rlLine1 = null;
    target.rlLine2 = null;
    target.lyLin2 = null;
    target.lyContent = null;
  }
}
