/*
 * Dialog that shows a picture and a button leading to the study report. onCreate sets the layout,
 * and initView sizes the window and loads the picture. The button opens the report URL in
 * H5Activity and then closes the dialog. The dialog stays cancelable, so the back key can still
 * close it.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.study.base.comm.activity.H5Activity;

import app.calendar.GlideImageLoader;
import app.resource.ResourceIds;
import com.study.base.R;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 展示学习报告确定按钮
 */
public class StudyReportDialog extends Dialog {
    public AppCompatActivity activity;

    public String picUrl;     //图标
    public String reportUrl;  //学习报告的url

    public StudyReportDialog(AppCompatActivity activity, String picUrl, String reportUrl) {
        super(activity, R.style.commDialog);
        this.activity = activity;
        this.picUrl = picUrl;
        this.reportUrl = reportUrl;
    }

    public final void initView() {
        Window window = getWindow();
        //设置窗口宽度约为屏幕宽度的一半
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division, e.g. a 1080 px screen gives 270 * 2 = 540 px of width.
        int width = QMUIDisplayHelper.getScreenWidth(activity) / 4 * 2;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setDimAmount(0.7f);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        ImageView ivPic = findViewById(ViewIds.ivPic);
        View btnViewReport = findViewById(ViewIds.btnViewReport);

        GlideImageLoader.loadImage(activity, picUrl, 0, ivPic);

        //监听点击查看报告按钮
        btnViewReport.setOnClickListener(v -> {
            // The report page is started, with "学习报告" as its title, before this dialog is
            // dismissed.
            H5Activity.launch(activity, "学习报告", reportUrl);
            dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initView looks up ivPic and btnViewReport.
        setContentView(ResourceIds.study_report_dialog);
        initView();
    }


    @Override
    public void show() {
        super.show();
    }
}
