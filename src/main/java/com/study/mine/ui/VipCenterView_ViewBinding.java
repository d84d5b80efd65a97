/*
 * Attaches VipCenterView's bar, grid, list container and user-info fields to views in an inflated
 * hierarchy, and clears them again on unbind. The constructor must run before unbind, and unbind
 * can succeed only once.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

import butterknife.internal.Utils;
import app.resource.ViewIds;

public class VipCenterView_ViewBinding implements Unbinder {
  public VipCenterView target;

  /**
   * Each field is filled by findRequiredViewAsType, which throws naming the quoted field if the id
   * is absent or of the wrong class.
   */
  public VipCenterView_ViewBinding(VipCenterView target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.lyVipList = Utils.findRequiredViewAsType(source, ViewIds.lyVipList, "field 'lyVipList'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, ViewIds.tvLevel, "field 'tvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCenterView target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topBar = null;
    target.titleView = null;
    target.mRecyclerView = null;
    target.lyVipList = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvLevel = null;
  }
}
