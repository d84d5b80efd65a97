/*
 * Binds CouponView's three annotated fields, titleView, statusBarView and topBar, from the
 * inflated layout, and nulls the same three on unbind. Every lookup is required. A layout that
 * lacks any of these ids, or holds a different view class under one, fails at construction with
 * IllegalStateException naming the field.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class CouponView_ViewBinding implements Unbinder {
    public CouponView target;

    public CouponView_ViewBinding(CouponView target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
        target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
        target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        CouponView target = this.target;
        // A second unbind fails here because the first one cleared target, so the fields are never
        // nulled twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.statusBarView = null;
        target.topBar = null;
    }
}
