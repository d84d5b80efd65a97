/*
 * Shows a centered, non-cancelable upgrade dialog built from a version bean. The download button
 * starts an Aria download of the APK. Aria's annotated callbacks then show progress in that button
 * and launch the installer when the download completes. The downloaded flag ties the two together:
 * once it is set, the same button installs instead of downloading. The cancel button either closes
 * only the dialog or also finishes the activity, depending on forceUpdate.
 */
package app.update;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.InitData;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import app.calendar.ApkInstaller;
import app.calendar.ImageFileUtils;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import com.study.base.R;

public class UpdateDialog extends Dialog {

    public AppCompatActivity activity;


    public QMUIRoundButton downloadButton, cancelButton;
    public TextView contentView;

    public String downloadUrl = "";
    public String upgradeText;
    public boolean downloaded = false;

    public int forceUpdate;

    /**
     * Copies the URL, text and enforce flag out of the bean; views are bound later in onCreate.
     */
    public UpdateDialog(AppCompatActivity activity, InitData.VersionDataBean bean) {
        super(activity, R.style.dialogStyle);
        this.activity = activity;
        downloadUrl = bean.getDownloadurl();
        upgradeText = bean.getUpgradetext();
        bean.getNewversion();
        forceUpdate = bean.getEnforce();

    }

    /**
     * Needs setContentView to have run first, because the findViewById calls below would otherwise
     * return null.
     */
    public final void initViews() {
        Window win = this.getWindow();
        // Width is four fifths of the screen, using integer division first; for example, 1080 px
        // gives 1080 / 5 * 4 = 864.
        win.setLayout(QMUIDisplayHelper.getScreenWidth(activity) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        //透明度设置
        win.setDimAmount(0.7f);
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        win.setAttributes(layoutParams);
        //窗口居中
        win.setGravity(Gravity.CENTER);
        //监听返回键
        this.setCancelable(false);
        // Returning true consumes every key event, so the back key cannot close the dialog either.
        this.setOnKeyListener((dialog, keyCode, event) -> true);

        downloadButton = findViewById(ViewIds.btnDownload);
        cancelButton = findViewById(ViewIds.btnCancel);
        contentView = findViewById(ViewIds.tvContent);

        downloadButton.setChangeAlphaWhenPress(true);
        cancelButton.setChangeAlphaWhenPress(true);

        contentView.setText(upgradeText);
        // When forceUpdate is 1, cancelling also finishes the host activity, so the user cannot
        // continue without updating.
        cancelButton.setOnClickListener(v -> {
            if (forceUpdate == 1) {
                this.dismiss();
                activity.finish();
            } else {
                this.dismiss();
            }
        });

        downloadButton.setOnClickListener(v -> {
            if (downloaded) {
                ApkInstaller.install(activity, ImageFileUtils.getApkPath(activity, "gsts"));

            } else {
                // Disabled until a stop, fail or complete callback re-enables it, so repeated taps
                // cannot start duplicate downloads.
                downloadButton.setEnabled(false);
                Aria.download(this)
                        .load(downloadUrl)
                        .setFilePath(ImageFileUtils.getApkPath(activity, "gsts"), true)
                        .create();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.dialog_update);
        initViews();
    }

    /**
     * Every callback checks that the task key equals downloadUrl, so events from other Aria
     * downloads are ignored.
     */
    @Download.onTaskStart
    public void onTaskStart(DownloadTask task) {
        if (task.getKey().equals(downloadUrl)) {
            downloadButton.setText("下载中0%");
        }
    }

    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        if (task.getKey().equals(downloadUrl)) {
            downloadButton.setText("下载中" + task.getPercent() + "%");
        }
    }

    @Download.onTaskStop
    public void onTaskStopped(DownloadTask task) {
        if (task.getKey().equals(downloadUrl)) {
            downloadButton.setEnabled(true);
        }
    }

    /**
     * Sets downloaded so later taps install directly, then starts the installer at once, using the
     * downloaded file's name to build the path.
     */
    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        if (task.getKey().equals(downloadUrl)) {
            downloaded = true;
            downloadButton.setEnabled(true);
            downloadButton.setText(R.string.install_now);
            ApkInstaller.install(activity, ImageFileUtils.getApkPath(activity, task.getDownloadEntity().getFileName()));
        }

    }

    @Download.onTaskFail
    public void onTaskFailed(DownloadTask task) {
        if (task.getKey().equals(downloadUrl)) {
            downloadButton.setEnabled(true);
        }
    }
}
