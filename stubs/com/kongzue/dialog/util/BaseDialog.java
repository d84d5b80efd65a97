/* Stand-in for Kongzue DialogV3 (com.kongzue.dialog): shows and closes the android Dialog behind each dialog. */
package com.kongzue.dialog.util;

import android.app.Activity;
import android.app.Dialog;

import com.kongzue.dialog.interfaces.OnDismissListener;

public abstract class BaseDialog {
    public boolean isShow;
    protected final Activity context;
    protected Dialog dialog;
    protected boolean cancelable = true;
    protected OnDismissListener onDismissListener;

    protected BaseDialog(Activity context) {
        this.context = context;
    }

    /** Builds the dialog and stores it in {@link #dialog}. */
    protected abstract void createDialog();

    protected void afterShow() {
    }

    public void show() {
        if (isShow) return;
        createDialog();
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(d -> {
            isShow = false;
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
        isShow = true;
        dialog.show();
        afterShow();
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
