/*
 * Holds the widgets of the letter video player screen and records the screen size when those
 * widgets are set up. The widgets cover the video surface, the playback and back controls, a seek
 * bar with its two time labels and a touch area. Nothing here attaches listeners; other code reads
 * these fields to drive playback.
 */
package com.alratro.home.ui;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * description: 英文字母视频播放
 */
public class AlphabetVideoPlayView extends AppDelegate {
    //全屏参数
    public int screenWidth, screenHeight;

    @BindView(ViewIds.surfaceView)
    public SurfaceView surfaceView;

    @BindView(ViewIds.backView)
    public ImageView backView;
    @BindView(ViewIds.playView)
    public ImageView playView;
    @BindView(ViewIds.ivRestart)
    public ImageView ivRestart;

    @BindView(ViewIds.startTimeView)
    public TextView startTimeView;
    @BindView(ViewIds.endTimeView)
    public TextView endTimeView;

    @BindView(ViewIds.seekBar)
    public SeekBar seekBar;

    @BindView(ViewIds.llSeekView)
    public LinearLayout llSeekView;

    @BindView(ViewIds.rlTouchView)
    public RelativeLayout rlTouchView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_alphabet_video_play;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // Both sizes stay 0 until initWidget runs; they are read in pixels at that moment, and
        // nothing here updates them later.
        screenWidth = QMUIDisplayHelper.getScreenWidth(getActivity());
        screenHeight = QMUIDisplayHelper.getScreenHeight(getActivity());
    }
}
