/*
 * Binds the four annotated views of `KeyPointView` from `source`, and clears them in `unbind`.
 */
package com.alratro.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.resource.ViewIds;
import butterknife.internal.Utils;

public class KeyPointView_ViewBinding implements Unbinder {

    public KeyPointView target;

    public KeyPointView_ViewBinding(KeyPointView target, View source) {
        this.target = target;

        // Fails at once if the id is absent or the view has another type, so the delegate never
        // sees a null field after binding.
        target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", QMUIRoundButton.class);
        target.tvTitleEn = Utils.findRequiredViewAsType(source, ViewIds.tvTitleEn, "field 'tvTitleEn'", TextView.class);
        target.tvTitleCn = Utils.findRequiredViewAsType(source, ViewIds.tvTitleCn, "field 'tvTitleCn'", TextView.class);
        target.lyPic = Utils.findRequiredViewAsType(source, ViewIds.lyPic, "field 'lyPic'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        KeyPointView target = this.target;
        // Only the first `unbind` succeeds; later calls throw because `target` is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPage = null;
        target.tvTitleEn = null;
        target.tvTitleCn = null;
        target.lyPic = null;
    }
}
