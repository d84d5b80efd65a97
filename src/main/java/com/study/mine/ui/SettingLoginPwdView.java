/*
 * Sets up the login password screen's top bar with a light status bar, a back button that finishes
 * the activity and a fully transparent background; the title appears only after the caller invokes
 * setTitle.
 */
package com.study.mine.ui;

import android.graphics.Color;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;

import common.module.mine.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class SettingLoginPwdView extends AppDelegate {
    @BindView(R.id.topBar)
    public QMUITopBar topBar;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_setting_login_pwd;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(R.drawable.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view-> getActivity().finish());
        // Alpha 00 makes the bar transparent, so the layout behind it shows through.
        this.topBar.setBackgroundColor(Color.parseColor("#00000000"));
    }
    public void setTitle() {
        topBar.setTitle("设置登录密码");
    }
}
