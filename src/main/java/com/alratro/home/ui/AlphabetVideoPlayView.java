package com.alratro.home.ui;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.study.base.themvp.view.AppDelegate;

import app.base.module.statusbar.StatusBarHelper;
import app.resource.ResourceIds;
import app.shared.ui.util.DensityUtil;

/**
 * description: 英文字母视频播放
 */
public class AlphabetVideoPlayView extends AppDelegate {
    //全屏参数
    public int screenWidth, screenHeight;

    /**
     * The views below are assigned by AlphabetVideoPlayView_ViewBinding. They stay null until it
     * runs and again after unbind.
     */
    @BindView
    public SurfaceView surfaceView;

    @BindView
    public ImageView backView, playView, ivRestart;

    @BindView
    public TextView startTimeView, endTimeView;

    @BindView
    public SeekBar seekBar;

    @BindView
    public LinearLayout llSeekView;

    @BindView
    public RelativeLayout rlTouchView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_alphabet_video_play;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarHelper.with(getActivity()).init(false);
        // In pixels, read once here. Both values stay 0 until initWidget runs and are not updated
        // on rotation by this class.
        screenWidth = DensityUtil.getScreenWidth(getActivity());
        screenHeight = DensityUtil.getScreenHeight(getActivity());
    }
}
