/*
 * Binds FeedbackView's five annotated fields from the inflated layout, including the two text
 * inputs, and clears them on unbind. All lookups are required. A layout that lacks etPhone or
 * etContent, or holds another view class under those ids, fails at construction with
 * IllegalStateException naming the field.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StatusBarHeightView;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class FeedbackView_ViewBinding implements Unbinder {
    public FeedbackView target;

    public FeedbackView_ViewBinding(FeedbackView target, View source) {
        this.target = target;

        target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
        target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
        target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, ViewIds.etContent, "field 'etContent'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, ViewIds.etPhone, "field 'etPhone'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedbackView target = this.target;
        // A second unbind throws here because the first call cleared target; on the first call the
        // fields are nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.topBar = null;
        target.titleView = null;
        target.etContent = null;
        target.etPhone = null;
    }
}
