/*
 * Holds the widgets of a screen with a SurfaceView, lock CheckBox, back and play images, a SeekBar
 * with start and end time labels, and two container layouts, and records the screen size during
 * widget setup. initEvents registers no handlers.
 */
package com.study.asset.ui;

import android.view.SurfaceView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.study.base.themvp.view.AppDelegate;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.resource.ResourceIds;
import app.resource.ViewIds;

public class TeacherIsTalkView extends AppDelegate {
	@BindView(ViewIds.surfaceView) public SurfaceView surfaceView;
	@BindView(ViewIds.cbLock) public CheckBox cbLock;
	@BindView(ViewIds.backView) public ImageView backView;
	@BindView(ViewIds.playView) public ImageView playView;
	@BindView(ViewIds.startTimeView) public TextView startTimeView;
	@BindView(ViewIds.seekBar) public SeekBar seekBar;
	@BindView(ViewIds.endTimeView) public TextView endTimeView;
	@BindView(ViewIds.llSeekView) public LinearLayout llSeekView;
	@BindView(ViewIds.rlTouchView) public RelativeLayout rlTouchView;

	/**
	 * Filled in initWidget from the display size, so they read 0 until that runs.
	 */
	public int screenWidth;
	public int screenHeight;

	public int position;


	@Override public int getRootLayoutId() { return ResourceIds.activity_type_38; }
	@Override
	public void initWidget() {
		super.initWidget();
		QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
		QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

		screenWidth = QMUIDisplayHelper.getScreenWidth(getActivity());
		screenHeight = QMUIDisplayHelper.getScreenHeight(getActivity());
	}

	@Override
	public void initEvents() {

	}
}
