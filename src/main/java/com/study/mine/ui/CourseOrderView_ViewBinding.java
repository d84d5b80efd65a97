/*
 * Binds CourseOrderView's titleView, statusBarView and topBar from the layout and clears them on
 * unbind. Every lookup is required: a missing id or a wrong view class throws
 * IllegalStateException with the quoted field name in the message.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class CourseOrderView_ViewBinding implements Unbinder {
    public CourseOrderView target;

    public CourseOrderView_ViewBinding(CourseOrderView target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
        target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
        target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        CourseOrderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is dropped first, so a second unbind throws at the check above instead of
        // clearing the fields again.
        this.target = null;

        target.titleView = null;
        target.statusBarView = null;
        target.topBar = null;
    }
}
