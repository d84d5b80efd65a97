/*
 * Reacts to ApiException errors with a toast, an error dialog with optional retry, or ARouter
 * navigation to a login screen; any other throwable is ignored. The listener overload sends codes
 * 617 and -2 to /main/activity_login after finishing all activities. The one-argument overload
 * first dismisses the loading dialog, also treats 18001003 as a login case, and routes to
 * /main/activity_login_other without finishing activities. forceQuit keeps one shared dialog in a
 * static field so that repeated calls reuse it.
 */
package com.study.base.net.utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialog.v3.MessageDialog;
import com.loading.dialog.LoadingDialog;
import com.study.base.R;
import com.study.base.app.BaseApplication;
import com.study.base.net.Exception.ApiException;
import com.study.base.store.TokenStore;
import app.calendar.AppContextHolder;
import app.calendar.ToastUtils;

/**
 * ApiException 处理的工具类
 *
 */
public class ApiExceptionUtils {

    /**
     * Non-null from the moment forceQuit builds a dialog until its OK button is pressed; repeated
     * forceQuit calls reuse it rather than stacking a new one.
     */
    public static MessageDialog dialog;

    public interface OnClickRetryListener {
        void onClickRetry();
    }

    public static void show(Throwable throwable, OnClickRetryListener listener) {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException)throwable;
            // these codes send the user back to the login page
            if (apiException.getCode() == 617 || apiException.getCode() == -2) {
                ToastUtils.showToast(apiException.getDisplayMessage());
                BaseApplication.getInstance().finishAllActivities();

                ARouter.getInstance()
                        .build("/main/activity_login")
                        .navigation();
            }else if(apiException.getCode() == 1002){
                // Code 1002 gets the network prompt, and passing the listener along gives the
                // dialog a retry button.
                errWarning(AppContextHolder.getAppContext().getString(R.string.please_check_your_network), listener);
            }else {
                ToastUtils.showToast(apiException.getDisplayMessage());
            }
        }
    }

    /**
     * With a listener, the OK button reads retry and calls it, and the cancel button reads define.
     * Without one, OK reads define and does nothing more, and the cancel text stays null.
     */
    public static void errWarning(String errInfo, ApiExceptionUtils.OnClickRetryListener listener) {
        String str1 = AppContextHolder.getAppContext().getString(R.string.define);
        if (listener != null) {
            str1 = AppContextHolder.getAppContext().getString(R.string.retry);
        }
        String str2 = null;
        if (listener != null) {
            str2 = AppContextHolder.getAppContext().getString(R.string.define);
        }
        MessageDialog.show(BaseApplication.getInstance().getTopActivity(),
                AppContextHolder.getAppContext().getString(R.string.prompt), errInfo, str1, str2)
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    if (listener != null) {
                        listener.onClickRetry();
                    }
                    return false;
                })
                .setOnCancelButtonClickListener((baseDialog, v) -> {
                    // Cancel only closes the dialog; no retry is triggered.
                    baseDialog.doDismiss();
                    return false;
                });
    }

    public static void show(Throwable throwable) {

        // The loading dialog is dismissed before the type check, so it closes even for errors that
        // are otherwise ignored.
        LoadingDialog.dismiss();
        if (!(throwable instanceof ApiException)) {
            return;
        }

        ApiException apiException = (ApiException) throwable;
        // these codes send the user to the other login page
        if (apiException.getCode() == 617 || apiException.getCode() == -2||apiException.getCode() == 18001003) {
            ARouter.getInstance()
                    .build("/main/activity_login_other")
                    .navigation();
        } else if(apiException.getCode() == 1002){
            // A null listener means the network dialog offers no retry from this path.
            errWarning(AppContextHolder.getAppContext().getString(R.string.please_check_your_network), null);
        }else{
            ToastUtils.showToast(apiException.getDisplayMessage());
        }
    }

    public static void forceQuit(final OnClickRetryListener listener) {
        if (dialog == null) {
            // The dialog is attached to whichever activity is on top at the time it is first
            // built.
            dialog = MessageDialog.build(BaseApplication.getInstance().getTopActivity())
                    .setTitle("提示")
                    .setMessage("您的账号已在另一台设备上登录，\n请确认")
                    .setOkButton("确定")
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        // Logout order: drop the stored token, close the dialog, and reset the
                        // field so the next forced quit builds a new one for the then top
                        // activity.
                        TokenStore.clear();
                        dialog.doDismiss();
                        dialog = null;
                        // NEW_TASK lets the main screen start even though every activity was just
                        // finished.
                        BaseApplication.getInstance().finishAllActivities();
                        ARouter.getInstance()
                                .build("/main/activity_main")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation();
                        return false;
                    });
        }
        // Guards against showing the same dialog twice when several calls arrive while it is
        // already visible.
        if (!dialog.isShow) {
            dialog.show();
        }
    }
}
