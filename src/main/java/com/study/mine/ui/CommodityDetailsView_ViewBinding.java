/*
 * Binds each @BindView field of CommodityDetailsView to its view in the inflated layout, then
 * clears those fields later. The constructor looks up every id under the source view and casts the
 * result to the field's type. unbind nulls the same fields so the delegate no longer holds the
 * views, and it may run only once per binding. Each field here has to match a @BindView in
 * CommodityDetailsView and an id in the layout, or the lookup fails when the screen is created.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zhpan.bannerview.BannerViewPager;

import butterknife.internal.Utils;
import app.resource.ViewIds;

import top.androidman.SuperButton;

public class CommodityDetailsView_ViewBinding implements Unbinder {
  /**
   * The delegate being filled; unbind sets it to null so a second unbind is detected.
   */
  public CommodityDetailsView target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is missing under source or
   * the view has another type, naming the field from the description string.
   */
  public CommodityDetailsView_ViewBinding(CommodityDetailsView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
    target.lyTab = Utils.findRequiredViewAsType(source, ViewIds.lyTab, "field 'lyTab'", LinearLayout.class);
    // The tabLayout field is bound to the goodsDetailsTabLayout id, not to an id named after the
    // field.
    target.tabLayout = Utils.findRequiredViewAsType(source, ViewIds.goodsDetailsTabLayout, "field 'tabLayout'", TabLayout.class);
    target.lyEvaluate = Utils.findRequiredViewAsType(source, ViewIds.lyEvaluate, "field 'lyEvaluate'", QMUIRoundLinearLayout.class);
    target.lyDetails = Utils.findRequiredViewAsType(source, ViewIds.lyDetails, "field 'lyDetails'", QMUIRoundLinearLayout.class);
    target.lyInfo = Utils.findRequiredViewAsType(source, ViewIds.lyInfo, "field 'lyInfo'", QMUIRoundLinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, ViewIds.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvCommodityDetails = Utils.findRequiredViewAsType(source, ViewIds.tvCommodityDetails, "field 'tvCommodityDetails'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, ViewIds.tvExpressPrice, "field 'tvExpressPrice'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, ViewIds.tvCurrency, "field 'tvCurrency'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, ViewIds.tvPrice, "field 'tvPrice'", TextView.class);
    target.lyOldPrice = Utils.findRequiredViewAsType(source, ViewIds.lyOldPrice, "field 'lyOldPrice'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, ViewIds.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, ViewIds.tvEvaluateNum, "field 'tvEvaluateNum'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, ViewIds.ivUserAvatar, "field 'ivUserAvatar'", QMUIRadiusImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, ViewIds.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvEvaluateContent = Utils.findRequiredViewAsType(source, ViewIds.tvEvaluateContent, "field 'tvEvaluateContent'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, ViewIds.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    target.tvSelectedSpec = Utils.findRequiredViewAsType(source, ViewIds.tvSelectedSpec, "field 'tvSelectedSpec'", TextView.class);
    target.tvGoodsIntro = Utils.findRequiredViewAsType(source, ViewIds.tvGoodsIntro, "field 'tvGoodsIntro'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, ViewIds.tvIntegral, "field 'tvIntegral'", QMUIRoundButton.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, ViewIds.tvCartNum, "field 'tvCartNum'", QMUIRoundButton.class);
    target.btnAddCart = Utils.findRequiredViewAsType(source, ViewIds.btnAddCart, "field 'btnAddCart'", SuperButton.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, ViewIds.btnExchange, "field 'btnExchange'", SuperButton.class);
    // BannerViewPager is looked up by its raw class, so its type arguments are not checked here.
    target.bannerView = Utils.findRequiredViewAsType(source, ViewIds.bannerView, "field 'bannerView'", BannerViewPager.class);
  }

  @Override
  public void unbind() {
    CommodityDetailsView target = this.target;
    // A second call fails at once instead of nulling an already cleared delegate.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields, so the binding releases its own reference too.
    this.target = null;

    // Nulls the same fields that the constructor set.
    target.topBar = null;
    target.titleView = null;
    target.lyTab = null;
    target.tabLayout = null;
    target.lyEvaluate = null;
    target.lyDetails = null;
    target.lyInfo = null;
    target.mScrollView = null;
    target.tvCommodityDetails = null;
    target.tvExpressPrice = null;
    target.tvCurrency = null;
    target.tvPrice = null;
    target.lyOldPrice = null;
    target.tvOldPrice = null;
    target.tvEvaluateNum = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvEvaluateContent = null;
    target.tvEvaluate = null;
    target.tvSelectedSpec = null;
    target.tvGoodsIntro = null;
    target.tvIntegral = null;
    target.tvCartNum = null;
    target.btnAddCart = null;
    target.btnExchange = null;
    target.bannerView = null;
  }
}
