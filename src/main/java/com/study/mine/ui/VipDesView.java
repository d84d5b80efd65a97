package com.study.mine.ui;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;
import com.study.mine.R2;

import lib.app.mine.DrawableIds2;
import lib.app.mine.LayoutIds;
import lib.widgets.core.util.IconUtils;
import lib.widgets.core.util.StatusBarUtil;

/**
 * Delegate for the membership description screen, with only a status bar, a top bar and a back
 * action.
 */
public class VipDesView extends AppDelegate {

    @BindView(R2.id.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(R2.id.topBar)
    public QMUITopBar topBar;
    @BindView(R2.id.titleView)
    public LinearLayout titleView;

    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_vip_des;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarLightMode(getActivity());
        topBar.a(DrawableIds2.icon_back_black, IconUtils.generateViewId()).setOnClickListener(view -> getActivity().finish());
    }

    /**
     * The title is applied only when this is called, not in initWidget.
     */
    public void setTitle() {
        topBar.b("说明");
    }
}
