/*
 * Sets up the leaderboard screen's shell: it names the layout, switches the status bar to light
 * mode and makes the back button close the activity. The indicator and pager are bound, but this
 * class sets no content on them.
 */
package com.study.mine.ui;

import android.view.View;

import butterknife.BindView;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;

/**
 * 排行榜
 */
public class LeaderBoardView extends AppDelegate {

    @BindView(ViewIds.indicator)
    public ScrollIndicatorView indicator;
    @BindView(ViewIds.btnBack)
    public View btnBack;
    @BindView(ViewIds.viewPager)
    public CustomViewPager viewPager;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_leaderboard;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

    }

    @Override
    public void initEvents() {
        // Finishing the host activity is the back button's only action.
        btnBack.setOnClickListener(v -> getActivity().finish());

    }
}
