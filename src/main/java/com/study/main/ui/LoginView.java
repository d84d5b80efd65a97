/*
 * View delegate for password login: initWidget finds the phone and password fields and makes the
 * top bar's back button close the screen. toMainPage opens the main activity by route and finishes
 * this one, and toRegister opens RegisterActivity.
 */
package com.study.main.ui;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;
import com.study.main.activity.RegisterActivity;

import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * 登录界面: phone number and password.
 */
public class LoginView extends AppDelegate {

    public QMUITopBar topBar;
    public EditText etMobile;
    public EditText etPwd;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_login;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topBar = get(ViewIds.topBar);
        etMobile = get(ViewIds.etMobile);
        etPwd = get(ViewIds.etPwd);
        // getActivity runs at click time, long after create has set the root view.
        topBar.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());
    }

    public void toMainPage() {
        ARouter.getInstance().build("/main/activity_main").navigation();
        getActivity().finish();
    }

    public void toRegister() {
        RegisterActivity.start(getActivity());
    }
}
