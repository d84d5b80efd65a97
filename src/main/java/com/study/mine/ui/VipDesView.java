/*
 * Sets up the membership description screen, with a light status bar and a back button that
 * finishes the activity; the title appears only after setTitle is called.
 */
package com.study.mine.ui;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;
import com.study.mine.R;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class VipDesView extends AppDelegate {

    @BindView(R.id.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(R.id.topBar)
    public QMUITopBar topBar;
    @BindView(R.id.titleView)
    public LinearLayout titleView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_vip_des;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view -> getActivity().finish());
    }

    /**
     * Must be called separately, because initWidget leaves the bar without a title.
     */
    public void setTitle() {
        topBar.setTitle("说明");
    }
}
