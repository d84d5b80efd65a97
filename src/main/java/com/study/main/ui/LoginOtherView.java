/*
 * View delegate for logging in with another number by SMS code: initWidget finds the phone, code
 * and get-code views and makes the top bar's back button close the screen. startCountDown locks
 * the get-code button, and toMainPage opens the main activity and finishes this one.
 */
package com.study.main.ui;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * 登录其他手机号界面: phone number and SMS code.
 */
public class LoginOtherView extends AppDelegate {

    public QMUITopBar topBar;
    public EditText etMobile;
    public EditText etCode;
    public Button btnGetCode;
    public CountDownTimer countDownTimer;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_login_other;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topBar = get(ViewIds.topBar);
        etMobile = get(ViewIds.etMobile);
        etCode = get(ViewIds.etCode);
        btnGetCode = get(ViewIds.btnGetCode);
        // The click finishes whatever activity getActivity finds above the root view.
        topBar.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());
    }

    // 60 s before another code can be asked for
    public void startCountDown() {
        countDownTimer = CaptchaCountDown.start(btnGetCode);
    }

    public void toMainPage() {
        ARouter.getInstance().build("/main/activity_main").navigation();
        getActivity().finish();
    }
}
