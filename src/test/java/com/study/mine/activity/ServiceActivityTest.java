/*
 * Starts the service screen through its own start method and rebuilds it from the intent the
 * application recorded. It then checks the screen's two actions: copying the id to the clipboard
 * with a toast, and writing the QR image under the app's files dir after a long press and a
 * confirmed dialog. NATIVE graphics mode gives Robolectric real bitmap drawing for the saved
 * image.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.resource.ViewIds;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceActivityTest extends AppTest {

    /** The WeChat id goes to the clipboard; a long press on the QR code saves it once confirmed. */
    @Test
    public void copiesTheWeChatIdAndSavesTheQrCode() {
        // Starting from the application context records the intent on the application's shadow,
        // which is where the next line reads it back.
        ServiceActivity.start(RuntimeEnvironment.getApplication());
        ServiceActivity activity = AppTest.open(ServiceActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        activity.findViewById(ViewIds.btnCopyWxId).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard and the toast are read straight after the click, with no wait, so the copy
        // must complete within the click.
        assertEquals("service_demo_0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制", ShadowToast.getTextOfLatestToast());

        activity.viewDelegate.qrCodeView.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否保存该二维码？", shadowOf(dialog).getMessage().toString());
        // The message is checked first so that the confirmed dialog is the save prompt; only its
        // positive button is clicked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The file is expected at gs_image/service_wx_code.jpg under getFilesDir, and a non-zero
        // length shows that image bytes were really written.
        assertTrue(new File(activity.getFilesDir(), "gs_image/service_wx_code.jpg").length() > 0);
        assertEquals("图片已保存至/gs_image/service_wx_code.jpg", ShadowToast.getTextOfLatestToast());
    }
}
