/*
 * Binds EvaluateView's seven annotated fields, from the status bar view through the three rating
 * bars to the content box, and nulls them on unbind. The binding order differs from the
 * declaration order. Each field has its own lookup, so the order does not change the result. A
 * missing id or a mismatched class makes the required lookup throw IllegalStateException.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.MyRatingBar;
import com.study.base.widget.StatusBarHeightView;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class EvaluateView_ViewBinding implements Unbinder {
    public EvaluateView target;

    public EvaluateView_ViewBinding(EvaluateView target, View source) {
        this.target = target;

        target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
        target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
        target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
        // Each bar is cast to MyRatingBar, so any other view class under these ids fails the type
        // check.
        target.bar1 = Utils.findRequiredViewAsType(source, ViewIds.bar1, "field 'bar1'", MyRatingBar.class);
        target.bar2 = Utils.findRequiredViewAsType(source, ViewIds.bar2, "field 'bar2'", MyRatingBar.class);
        target.bar3 = Utils.findRequiredViewAsType(source, ViewIds.bar3, "field 'bar3'", MyRatingBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, ViewIds.etContent, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        EvaluateView target = this.target;
        // A second unbind throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.topBar = null;
        target.titleView = null;
        target.bar1 = null;
        target.bar2 = null;
        target.bar3 = null;
        target.etContent = null;
    }
}
