// Stand-in for an unidentified loading-dialog library (com.loading.dialog): only dismiss() is called, which closes the app's loading dialog.
package com.loading.dialog;

import com.maning.mndialoglibrary.MProgressDialog;

public class LoadingDialog {
    public static void dismiss() {
        MProgressDialog.dismissProgress();
    }
}
