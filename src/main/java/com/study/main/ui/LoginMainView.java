/*
 * View delegate for the login home screen: it shows a phone number in tvPhone, exposes the
 * agreement check box, and toMainPage opens the main activity through ARouter and closes this one.
 */
package com.study.main.ui;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * 登录首页: the SIM's number, the agreement box and one-key login.
 */
public class LoginMainView extends AppDelegate {

    public TextView tvPhone;
    public CheckBox cbAgree;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_login_main;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        tvPhone = get(ViewIds.tvPhone);
        cbAgree = get(ViewIds.cbAgree);
    }

    public void setPhoneNumber(String phoneNumber) {
        tvPhone.setText(phoneNumber);
    }

    public void toMainPage() {
        ARouter.getInstance().build("/main/activity_main").navigation();
        // Finishing removes the login screen so it does not stay in the back stack.
        getActivity().finish();
    }
}
