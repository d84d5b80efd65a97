/*
 * Connects OrderDetailsView's thirteen BindView fields to views found under a source view, then
 * breaks that link in unbind. The constructor must run once a layout carrying all these ids is
 * inflated, and unbind may run only once.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.widget.StatusBarHeightView;
import com.study.mine.R;

public class OrderDetailsView_ViewBinding implements Unbinder {
    public OrderDetailsView target;

    /**
     * target is stored first so unbind can reach the same object later; each following line
     * assigns one field, in an order that differs from the field declarations (ivPic comes before
     * tvTitle here).
     */
    public OrderDetailsView_ViewBinding(OrderDetailsView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
        // missing under source or the view cannot be cast to the class given, so a construction
        // that completes leaves none of these fields null.
        target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", LinearLayout.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvPMoney = Utils.findRequiredViewAsType(source, R.id.tvPMoney, "field 'tvPMoney'", TextView.class);
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
        target.btnToEvaluate = Utils.findRequiredViewAsType(source, R.id.btnToEvaluate, "field 'btnToEvaluate'", QMUIRoundButton.class);
    }

    @Override
    public void unbind() {
        OrderDetailsView target = this.target;
        // Reached on a second unbind, because the line below has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references from OrderDetailsView; reading any of these fields afterwards
        // gives null.
        target.statusBarView = null;
        target.topBar = null;
        target.titleView = null;
        target.tvOrderId = null;
        target.tvState = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.tvIntro = null;
        target.tvMoney = null;
        target.tvDiscount = null;
        target.tvPMoney = null;
        target.tvPaymentMethod = null;
        target.btnToEvaluate = null;
    }
}
