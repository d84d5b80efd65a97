/* Stand-in for Kongzue DialogV3 (com.kongzue.dialog): a dialog showing a layout the caller binds. */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    private final int layoutResId;
    private final OnBindView onBindView;

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog(Activity context, int layoutResId, OnBindView onBindView) {
        super(context);
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    public static CustomDialog show(Activity context, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(context, layoutResId, onBindView);
        customDialog.show();
        return customDialog;
    }

    @Override
    protected void createDialog() {
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (onBindView != null) onBindView.onBind(this, view);
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
        return this;
    }

    public CustomDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }
}
