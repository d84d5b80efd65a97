/*
 * Connects ChildrenTalkView's top bar, refresh layout and list fields to the views with the
 * matching ids, and clears them on unbind.
 */
package com.alratro.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.resource.ViewIds;

public class ChildrenTalkView_ViewBinding implements Unbinder {
    public ChildrenTalkView target;

    /**
     * Each lookup throws, naming the field, if its view is missing or has the wrong type.
     */
    public ChildrenTalkView_ViewBinding(ChildrenTalkView target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so the binding can be released
        // only once.
        ChildrenTalkView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topBar = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
