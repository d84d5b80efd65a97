/*
 * Holds the views of a video playback screen, a surface, back and play buttons, time labels, a
 * seek bar and a touch area, for other code to drive. On setup it switches the status bar to dark
 * mode and records the screen width and height in pixels for later sizing.
 */
package com.study.asset.ui;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.study.base.themvp.view.AppDelegate;

import module.study.asset.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class CommVideoPlayView extends AppDelegate {
    @BindView(R.id.surfaceView)
    public SurfaceView surfaceView;
    @BindView(R.id.backView)
    public ImageView backView;
    @BindView(R.id.playView)
    public ImageView playView;
    @BindView(R.id.startTimeView)
    public TextView startTimeView;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.endTimeView)
    public TextView endTimeView;
    @BindView(R.id.llSeekView)
    public LinearLayout llSeekView;
    @BindView(R.id.rlTouchView)
    public RelativeLayout rlTouchView;
    public int screenWidth;
    public int screenHeight;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_comm_video_play;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // Read once at setup, so these keep the values measured at that time.
        screenWidth = QMUIDisplayHelper.getScreenWidth(getActivity());
        screenHeight = QMUIDisplayHelper.getScreenHeight(getActivity());
    }

}
