/*
 * Connects an IntegralDetailsView to its layout for Butter Knife: the constructor looks up each
 * annotated view by id under the given root and assigns it to the target's public field, and
 * unbind clears those fields again. Fields built in code, such as the adapter, the empty view and
 * the title view, are not touched here. The object holds the target until unbind, which can
 * succeed only once.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resource.ViewIds;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailsView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
   */
  public IntegralDetailsView target;

  public IntegralDetailsView_ViewBinding(IntegralDetailsView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from the layout or the view has a different class, so a layout change fails here, at bind
    // time.
    target.mScrollView = Utils.findRequiredViewAsType(source, ViewIds.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, ViewIds.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.tvShoppingMall = Utils.findRequiredViewAsType(source, ViewIds.tvShoppingMall, "field 'tvShoppingMall'", TextView.class);
    target.tvPointsRules = Utils.findRequiredViewAsType(source, ViewIds.tvPointsRules, "field 'tvPointsRules'", TextView.class);
    target.btnIncome = Utils.findRequiredViewAsType(source, ViewIds.btnIncome, "field 'btnIncome'", QMUIRoundButton.class);
    target.btnExpenses = Utils.findRequiredViewAsType(source, ViewIds.btnExpenses, "field 'btnExpenses'", QMUIRoundButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailsView target = this.target;
    // A second unbind fails fast instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference is dropped before the fields are reset; the local copy keeps the
    // target reachable for the rest of this method.
    this.target = null;

    target.mScrollView = null;
    target.tvIntegral = null;
    target.tvShoppingMall = null;
    target.tvPointsRules = null;
    target.btnIncome = null;
    target.btnExpenses = null;
    target.mRecyclerView = null;
    target.topBar = null;
    target.titleView = null;
    target.mSmartRefreshLayout = null;
  }
}
