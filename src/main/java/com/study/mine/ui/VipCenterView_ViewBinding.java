package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

import bind.util.ViewBindingUtils;
import lib.app.mine.ViewIds;

/**
 * Binds VipCenterView's view fields from the inflated layout and nulls them in unbind.
 */
public class VipCenterView_ViewBinding implements Unbinder {
  public VipCenterView target;

  public VipCenterView_ViewBinding(VipCenterView target, View source) {
    this.target = target;

    // Every lookup is the required kind, and its string names the target field.
    target.statusBarView = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
    target.mRecyclerView = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.lyVipList = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.lyVipList, "field 'lyVipList'", LinearLayout.class);
    target.ivAvatar = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.tvName = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    target.tvLevel = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.tvLevel, "field 'tvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCenterView target = this.target;
    // Bindings can be cleared only once. A repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call stops at the check above.
    this.target = null;

    // Afterwards the delegate's bound views are all null.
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
