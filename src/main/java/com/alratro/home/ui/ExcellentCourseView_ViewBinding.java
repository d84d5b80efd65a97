/*
 * Binds the four @BindView fields of ExcellentCourseView to views in a root view, and clears them
 * again. The constructor looks up each id in source and assigns the matching field. unbind sets
 * those fields back to null and can succeed only once per binding object.
 */
package com.alratro.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.widget.StateView;

import app.home.core.R;

public class ExcellentCourseView_ViewBinding implements Unbinder {

    public ExcellentCourseView target;

    public ExcellentCourseView_ViewBinding(ExcellentCourseView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception that names the field if the id is missing
        // from the layout or the view has a different type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExcellentCourseView target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.stateView = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
