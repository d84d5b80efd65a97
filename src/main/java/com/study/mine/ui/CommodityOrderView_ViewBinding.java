/*
 * Binds CommodityOrderView's topBar field and clears it on unbind; the pager and indicator fields
 * are not touched here.
 */
package com.study.mine.ui;

import android.view.View;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class CommodityOrderView_ViewBinding implements Unbinder {
    public CommodityOrderView target;

    public CommodityOrderView_ViewBinding(CommodityOrderView target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        CommodityOrderView target = this.target;
        // A repeated unbind throws here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
    }
}
