/*
 * A non-cancelable dialog that plays the open_box_gif animation and closes itself five seconds
 * after being shown. onCreate sets the content view before setupWindow, because setupWindow looks
 * up the inflated image view. show() posts a delayed dismiss on a lazily created Handler, and
 * detaching from the window removes that pending dismiss.
 */
package app.study.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.GlideImageLoader;
import app.study.asset.R;

public class OpenBoxDialog extends Dialog {

    public final AppCompatActivity activity;

    private Handler dismissHandler;
    /**
     * A single Runnable instance is kept so that removeCallbacks matches exactly what show()
     * posted.
     */
    private final Runnable dismissRunnable = this::dismiss;

    public OpenBoxDialog(AppCompatActivity activity) {
        super(activity, R.style.commDialog);
        this.activity = activity;
    }

    public final void setupWindow(){
        Window window = getWindow();
        // four fifths of the screen width
        window.setLayout(QMUIDisplayHelper.getScreenWidth(activity) / 5 * 4, -2);
        window.setDimAmount(0.7f);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        setCancelable(false);
        // Returning true consumes every key, back included. Together with setCancelable(false),
        // only the timer or a dismiss call from code can close the dialog.
        setOnKeyListener((dialog, keyCode, event) -> true);
        final ImageView image = findViewById(ViewIds.image);
        GlideImageLoader.loadGifImage(activity, DrawableRes.open_box_gif, 0, image);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.dialog_open_box);
        setupWindow();
    }

    @Override
    public void show() {
        super.show();
        if (dismissHandler == null) {
            dismissHandler = new Handler();
        }
        // 5000 ms after each show() call, the dialog dismisses itself through the shared Runnable.
        dismissHandler.postDelayed(dismissRunnable, 5000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (dismissHandler != null) {
            // Dropping the pending dismiss once the window is gone stops the Handler from calling
            // dismiss on a detached dialog.
            dismissHandler.removeCallbacks(dismissRunnable);
        }
    }
}
