/*
 * Non-cancelable dialog that shows the record_loading GIF as a busy indicator. Back and all other
 * keys are swallowed and the dialog has no close button, so it only closes when code holding it
 * calls dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.GlideImageLoader;
import app.res.DrawableIds;
import app.resource.ResourceIds;
import com.study.base.R;
import app.resource.ViewIds;

public class UploadRecordDialog extends Dialog {
    public AppCompatActivity activity;

    public UploadRecordDialog(AppCompatActivity activity) {
        super(activity, R.style.commDialog);
        this.activity = activity;
    }

    public final void initView() {
        // No explicit width or dim amount is set here, so the dialog style and the layout decide
        // them.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setCancelable(false);
        //拦截所有按键，返回键不能关闭对话框
        setOnKeyListener((dialog, keyCode, event) -> {
            return true;
        });
        ImageView iv = findViewById(ViewIds.ivPic);
        GlideImageLoader.loadGifImage(activity, DrawableIds.record_loading, 0, iv);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up ivPic.
        setContentView(ResourceIds.upload_record_dialog);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }
}
