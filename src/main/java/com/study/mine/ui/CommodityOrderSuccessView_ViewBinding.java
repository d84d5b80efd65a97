/*
 * Binds CommodityOrderSuccessView's only annotated field, topBar, from the layout and clears it
 * again on unbind; a second unbind throws IllegalStateException.
 */
package com.study.mine.ui;

import android.view.View;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class CommodityOrderSuccessView_ViewBinding implements Unbinder {
    public CommodityOrderSuccessView target;

    public CommodityOrderSuccessView_ViewBinding(CommodityOrderSuccessView target, View source) {
        this.target = target;

        // Throws if the layout has no QMUITopBar under ViewIds.topBar.
        target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        CommodityOrderSuccessView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
    }
}
