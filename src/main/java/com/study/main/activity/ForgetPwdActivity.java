/*
 * Password-reset screen driven by two buttons. The captcha button reads the phone field and
 * requests an SMS code with type 7, then starts the view's countdown when the server reports
 * status 1. The OK button checks that both password fields match, sends phone, password and code,
 * and closes the screen on status 1. Server messages are always toasted, and network or parse
 * errors go through ApiExceptionUtils. onDestroy cancels the countdown timer.
 */
package com.study.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.R;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.main.ui.ForgetPwdView;

import app.calendar.ToastUtils;
import app.resource.ViewIds;

import java.util.HashMap;
import java.util.Map;

@ViewBinderRouter(dataBinder = {}, viewDelegate = ForgetPwdView.class)
@Route(path = "/main/activity_forget_pwd", name = "忘记密码界面")
public class ForgetPwdActivity extends ActivityPresenter<ForgetPwdView> {

    // These hold the last values read from the form. They are overwritten on each build and are
    // not read anywhere else in this class.
    public String mobile;
    public String password;
    public String confirmPassword;
    public String captcha;


    // Plain explicit start that carries no extras.
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    public final void bindClicks() {

        // One listener serves both ids and branches on the clicked view's id.
        viewDelegate.setOnClickListener(v -> {
            int id = v.getId();
            if (id == ViewIds.btnOk) {
                submitForgetPwd();
            } else if (id == ViewIds.btnGetCaptcha) {
                sendCaptcha();
            }
        }, ViewIds.btnOk, ViewIds.btnGetCaptcha);
    }

    @Override
    public void fetchData() {
        bindClicks();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the countdown's callbacks from firing after the screen is destroyed,
        // and the field is cleared afterwards.
        if (viewDelegate.countDownTimer != null) {
            viewDelegate.countDownTimer.cancel();
            viewDelegate.countDownTimer = null;
        }
        super.onDestroy();
    }

    // -------------- 获取验证码 --------------
    public final Map<String, Object> buildCaptchaParams() {

        // The phone number is trimmed but not validated, so an empty string is sent as is.
        mobile = viewDelegate.etMobile.getText().toString().trim();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", mobile);
        paramsMap.put("type", 7);
        return paramsMap;
    }

    public final void sendCaptcha() {

        // The loading dialog is dismissed in both subscribe branches.
        showLoading(getString(R.string.sending_verification_code));
        Map<String, Object> paramsMap = buildCaptchaParams();
        HttpManager.getInstance().getMainRequest()
                .getCaptcha(paramsMap)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(baseResponse -> {
                    // On success the server message is toasted before loading is dismissed.
                    onCaptchaResponse(baseResponse);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void onCaptchaResponse(BaseResponse baseResponse) {

        ToastUtils.showToast(baseResponse.getMsg());
        // Only status 1 starts the countdown. Any other status only shows the server's message.
        if (baseResponse.getStatus() == 1) {
            viewDelegate.startCountDown();
        }
    }

    // 忘记密码
    public final Map<String, Object> buildForgetPwdParams() {

        mobile = viewDelegate.etMobile.getText().toString().trim();
        password = viewDelegate.etPwd.getText().toString().trim();
        captcha = viewDelegate.etCaptcha.getText().toString().trim();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", mobile);
        paramsMap.put("password", password);
        // The server expects the key "code" for the captcha value.
        paramsMap.put("code", captcha);
        return paramsMap;
    }

    public final void submitForgetPwd() {

        // Example: "abc " and "abc" both trim to "abc" and pass. Two empty fields also pass,
        // because TextUtils.equals("", "") is true.
        password = viewDelegate.etPwd.getText().toString().trim();
        confirmPassword = viewDelegate.etPwd1.getText().toString().trim();
        // 两次密码不一致
        if (!TextUtils.equals(password, confirmPassword)) {
            ToastUtils.showToast(getString(R.string.the_two_passwords_are_inconsistent));
            return;
        }

        // This is reached only when the two passwords match.
        showLoading();
        Map<String, Object> paramsMap = buildForgetPwdParams();
        HttpManager.getInstance().getMainRequest()
                .forgetPwd(paramsMap)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(baseResponse -> {
                    dismissLoading();
                    onForgetPwdResponse(baseResponse);
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void onForgetPwdResponse(BaseResponse baseResponse) {

        ToastUtils.showToast(baseResponse.getMsg());
        // Status 1 closes the screen. Any other status leaves the form filled for another try.
        if (baseResponse.getStatus() == 1) {
            finish();
        }
    }

}
