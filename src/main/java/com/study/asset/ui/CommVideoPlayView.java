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
import module.study.base.bar.SystemBarStyle;
import module.ui.common.util.DisplayHelper;

public class CommVideoPlayView extends AppDelegate {
    @BindView
    public SurfaceView surfaceView;
    @BindView
    public ImageView backView;
    @BindView
    public ImageView playView;
    @BindView
    public TextView startTimeView;
    @BindView
    public SeekBar seekBar;
    @BindView
    public TextView endTimeView;
    @BindView
    public LinearLayout llSeekView;
    @BindView
    public RelativeLayout rlTouchView;
    /**
     * Screen size in pixels, read once in initWidget. Later size changes do not update these
     * values.
     */
    public int screenWidth;
    public int screenHeight;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_comm_video_play;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        SystemBarStyle.from(getActivity()).setDarkMode(false);
        screenWidth = DisplayHelper.getScreenWidth(getActivity());
        screenHeight = DisplayHelper.getScreenHeight(getActivity());
    }

}
