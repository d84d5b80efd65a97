/*
 * View delegate for the password reset screen: initWidget fetches the phone, code and two password
 * fields and the get-code button from the layout, and makes the top bar's back button close the
 * activity. startCountDown locks that button for 60 s.
 */
package com.study.main.ui;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * 忘记密码界面: phone number, SMS code and the new password twice.
 */
public class ForgetPwdView extends AppDelegate {

    public QMUITopBar topBar;
    public EditText etMobile;
    public EditText etCaptcha;
    public EditText etPwd;
    public EditText etPwd1;
    public Button btnGetCaptcha;
    /**
     * Kept so the timer can be cancelled; null until the first countdown.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_forget_pwd;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topBar = get(ViewIds.topBar);
        etMobile = get(ViewIds.etMobile);
        etCaptcha = get(ViewIds.etCaptcha);
        etPwd = get(ViewIds.etPwd);
        etPwd1 = get(ViewIds.etPwd1);
        btnGetCaptcha = get(ViewIds.btnGetCaptcha);
        topBar.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());
    }

    public void startCountDown() {
        countDownTimer = CaptchaCountDown.start(btnGetCaptcha);
    }
}
