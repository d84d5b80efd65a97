/*
 * Connects a CommodityOrderSubmitView to its inflated layout and later releases it, in the
 * ButterKnife binder form. The constructor looks up each view under the given root by its ViewIds
 * constant and writes it into the matching public field of the target. unbind clears those same
 * fields, so the target no longer holds the views. The two methods run in that order, once each: a
 * second unbind throws.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import butterknife.internal.Utils;

import app.resource.ViewIds;

import top.androidman.SuperButton;

public class CommodityOrderSubmitView_ViewBinding implements Unbinder {
    /**
     * Holds the target from construction until unbind, then null, which marks the binding as
     * spent.
     */
    public CommodityOrderSubmitView target;

    /**
     * Every lookup is required. ButterKnife's Utils throws IllegalStateException if an id is
     * absent under source or the view found is not of the given class, and the quoted field name
     * appears in that message. A new field needs a lookup here and a matching null assignment in
     * unbind.
     */
    public CommodityOrderSubmitView_ViewBinding(CommodityOrderSubmitView target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, ViewIds.tvProvince, "field 'tvProvince'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, ViewIds.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvNamePhone = Utils.findRequiredViewAsType(source, ViewIds.tvNamePhone, "field 'tvNamePhone'", TextView.class);
        target.btnEditAddress = Utils.findRequiredViewAsType(source, ViewIds.btnEditAddress, "field 'btnEditAddress'", QMUIRoundLinearLayout.class);
        target.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, ViewIds.tvGoodsTotalPrice, "field 'tvGoodsTotalPrice'", TextView.class);
        target.tvGoodsUnit1 = Utils.findRequiredViewAsType(source, ViewIds.tvGoodsUnit1, "field 'tvGoodsUnit1'", TextView.class);
        target.tvGoodsTotalPrice1 = Utils.findRequiredViewAsType(source, ViewIds.tvGoodsTotalPrice1, "field 'tvGoodsTotalPrice1'", TextView.class);
        target.tvGoodsUnit2 = Utils.findRequiredViewAsType(source, ViewIds.tvGoodsUnit2, "field 'tvGoodsUnit2'", TextView.class);
        target.btnExchange = Utils.findRequiredViewAsType(source, ViewIds.btnExchange, "field 'btnExchange'", SuperButton.class);
        target.lyGoodsList = Utils.findRequiredViewAsType(source, ViewIds.lyGoodsList, "field 'lyGoodsList'", LinearLayout.class);
        target.lyBottom = Utils.findRequiredViewAsType(source, ViewIds.lyBottom, "field 'lyBottom'", LinearLayout.class);
        // The three payment radio buttons and their group are bound separately, so callers can
        // read a single button or the group's checked id.
        target.rbWxPay = Utils.findRequiredViewAsType(source, ViewIds.rbWxPay, "field 'rbWxPay'", RadioButton.class);
        target.rbAliPay = Utils.findRequiredViewAsType(source, ViewIds.rbAliPay, "field 'rbAliPay'", RadioButton.class);
        target.rbJfPay = Utils.findRequiredViewAsType(source, ViewIds.rbJfPay, "field 'rbJfPay'", RadioButton.class);
        target.rgPay = Utils.findRequiredViewAsType(source, ViewIds.rgPay, "field 'rgPay'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        CommodityOrderSubmitView target = this.target;
        // A second call stops here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before the fields are cleared, so a repeated call
        // fails at the check above.
        this.target = null;

        target.topBar = null;
        target.tvProvince = null;
        target.tvAddress = null;
        target.tvNamePhone = null;
        target.btnEditAddress = null;
        target.tvGoodsTotalPrice = null;
        target.tvGoodsUnit1 = null;
        target.tvGoodsTotalPrice1 = null;
        target.tvGoodsUnit2 = null;
        target.btnExchange = null;
        target.lyGoodsList = null;
        target.lyBottom = null;
        target.rbWxPay = null;
        target.rbAliPay = null;
        target.rbJfPay = null;
        target.rgPay = null;
    }
}
