/*
 * Binds the five annotated views of `GsjpkChildView` to views found under `source`, and clears
 * them again in `unbind`.
 */
package com.alratro.home.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.resource.ViewIds;
import butterknife.internal.Utils;

public class GsjpkChildView_ViewBinding implements Unbinder {

    public GsjpkChildView target;

    public GsjpkChildView_ViewBinding(GsjpkChildView target, View source) {
        this.target = target;

        // A required lookup: it fails at once when the id is missing or the view is not an
        // `ImageView`, rather than leaving the field null.
        target.ivLock1 = Utils.findRequiredViewAsType(source, ViewIds.ivLock1, "field 'ivLock1'", ImageView.class);
        target.ivLock2 = Utils.findRequiredViewAsType(source, ViewIds.ivLock2, "field 'ivLock2'", ImageView.class);
        target.ivLock3 = Utils.findRequiredViewAsType(source, ViewIds.ivLock3, "field 'ivLock3'", ImageView.class);
        target.ivLock4 = Utils.findRequiredViewAsType(source, ViewIds.ivLock4, "field 'ivLock4'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        GsjpkChildView target = this.target;
        // A second `unbind` throws, because the first one already cleared `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected after the screen is gone, while the
        // delegate object itself may live on.
        target.ivLock1 = null;
        target.ivLock2 = null;
        target.ivLock3 = null;
        target.ivLock4 = null;
        target.mRecyclerView = null;

    }
}
