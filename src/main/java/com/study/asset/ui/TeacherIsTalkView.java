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

import lib.toolkit.core.util.DensityUtil;
import lib.toolkit.core.util.StatusBarUtil;
import app.res.LayoutIds;
import lib.study.base.statusbar.StatusBarHelper;

/**
 * View for the activity_type_38 layout. It binds the playback controls but registers no events
 * itself.
 */
public class TeacherIsTalkView extends AppDelegate {
	@BindView public SurfaceView surfaceView;
	@BindView public CheckBox cbLock;
	@BindView public ImageView backView;
	@BindView public ImageView playView;
	@BindView public TextView startTimeView;
	@BindView public SeekBar seekBar;
	@BindView public TextView endTimeView;
	@BindView public LinearLayout llSeekView;
	@BindView public RelativeLayout rlTouchView;

	/**
	 * Set once in initWidget; nothing in this class updates them afterwards.
	 */
	public int screenWidth;
	public int screenHeight;

	/**
	 * Not assigned anywhere in this class.
	 */
	public int position;


	@Override public int getRootLayoutId() { return LayoutIds.activity_type_38; }
	@Override
	public void initWidget() {
		super.initWidget();
		StatusBarUtil.setup(getActivity());
		StatusBarHelper.of(getActivity()).setDarkMode(false);

		screenWidth = DensityUtil.getScreenWidth(getActivity());
		screenHeight = DensityUtil.getScreenHeight(getActivity());
	}

	/**
	 * Left empty: this class registers no click listeners for these controls.
	 */
	@Override
	public void initEvents() {

	}
}
