/*
 * Fills the six BindView fields of MyViewNew from the given source view and clears them on unbind;
 * the binding holds the target until then, and a second unbind throws.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.mine.R;

public class MyViewNew_ViewBinding implements Unbinder {
    public MyViewNew target;

    public MyViewNew_ViewBinding(MyViewNew target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the layout lacks that id or holds
        // a view of another type, so a layout missing any of these six ids cannot be bound.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.tvJf = Utils.findRequiredViewAsType(source, R.id.tvJf, "field 'tvJf'", TextView.class);
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", QMUIRoundButton.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        MyViewNew target = this.target;
        // Nulling target before the fields makes a repeated unbind hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvJf = null;
        target.btnLogout = null;
        target.mScrollView = null;
    }
}
