/*
 * Binds the four @BindView fields of GsjpkChildScanShowView to views under a root view and
 * releases them again. The constructor assigns each field from its id, and unbind nulls them. A
 * binding object can be unbound only once.
 */
package com.alratro.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.home.core.R;

public class GsjpkChildScanShowView_ViewBinding implements Unbinder {

    public GsjpkChildScanShowView target;

    public GsjpkChildScanShowView_ViewBinding(GsjpkChildScanShowView target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not
        // an ImageView.
        target.ivTreasureChestIsStudy = Utils.findRequiredViewAsType(source, R.id.ivTreasureChestIsStudy, "field 'ivTreasureChestIsStudy'", ImageView.class);
        target.lyList1 = Utils.findRequiredViewAsType(source, R.id.lyList1, "field 'lyList1'", LinearLayout.class);
        target.btnGsJpk = Utils.findRequiredViewAsType(source, R.id.btnGsJpk, "field 'btnGsJpk'", ImageView.class);
    }

    @Override
    public void unbind() {
        GsjpkChildScanShowView target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.ivTreasureChestIsStudy = null;
        target.lyList1 = null;
        target.btnGsJpk = null;
    }
}
