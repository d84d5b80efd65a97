// Stand-in for MNProgressHUD (com.github.maning0303:MNProgressHUD, not on Maven Central): a loading dialog with a message.
package com.maning.mndialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.mndialoglibrary.config.MDialogConfig;

public class MProgressDialog {
    private static Dialog dialog;

    public static void showProgress(Context context, String msg, MDialogConfig config) {
        dismissProgress();
        if (config == null) {
            config = new MDialogConfig.Builder().build();
        }
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setMinimumWidth(config.minWidth);
        view.setBackgroundColor(config.backgroundViewColor);
        view.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextSize(config.textSize);
        view.addView(text);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(config.backgroundWindowColor));
        }
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismissProgress() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException windowGone) {
                // its activity is already gone
            }
            dialog = null;
        }
    }
}
