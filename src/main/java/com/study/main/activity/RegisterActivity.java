/*
 * Registers a new account from a phone number, a password and a verification code, and requests
 * that code. fetchData binds two buttons: one sends the captcha request, whose status 1 starts the
 * view's countdown, and the other compares the two password fields before posting the
 * registration. The mobile, password and captcha fields are refreshed from the inputs each time a
 * params method runs. A successful registration saves the returned UserInfo and then hands control
 * to the view, and onDestroy cancels any countdown still running.
 */
package com.study.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.UserInfo;
import com.study.base.R;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.store.TokenStore;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.main.ui.RegisterView;

import app.calendar.ToastUtils;
import app.resource.ViewIds;

import java.util.HashMap;
import java.util.Map;

@ViewBinderRouter(
        viewDelegate = RegisterView.class,
        dataBinder = {}
)
@Route(name = "注册界面", path = "")
public class RegisterActivity extends ActivityPresenter<RegisterView> {

    // Launches this screen with a plain intent that carries no extras.
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }


    // Trimmed copies of the inputs, overwritten by register and by the params builders each time
    // they run.
    public String mobile, password, confirmPassword, captcha;

    // Reads the inputs at call time, so the request carries what the fields hold when register
    // fires; the confirm field is not sent.
    public final Map<String, Object> buildRegisterParams() {
        mobile = viewDelegate.etMobile.getText().toString().trim();
        password = viewDelegate.etPwd.getText().toString().trim();
        captcha = viewDelegate.etCaptcha.getText().toString().trim();

        Map<String, Object> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("password", password);
        params.put("code", captcha);

        return params;
    }

    // Sends only the phone together with a fixed type of 4, put into the map as an integer.
    public final Map<String, Object> buildCaptchaParams() {
        mobile = viewDelegate.etMobile.getText().toString().trim();

        Map<String, Object> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("type", 4);

        return params;
    }


    @Override
    public void fetchData() {

        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown and clears the reference, so the timer stops once the screen is
        // destroyed.
        if (viewDelegate.countDownTimer != null){
            viewDelegate.countDownTimer.cancel();
            viewDelegate.countDownTimer = null;
        }
        super.onDestroy();
    }

    public final void bindClickListeners() {
        viewDelegate.setOnClickListener(v -> {
            int id = v.getId();
            if (id == ViewIds.btnRegister) {
                register();
            } else if (id == ViewIds.btnGetCaptcha) {
                requestCaptcha();
            }
        }, ViewIds.btnGetCaptcha, ViewIds.btnRegister);
    }


    // Only checks that the two password entries match. Two empty entries are equal, so they pass
    // this check.
    public final void register() {
        password = viewDelegate.etPwd.getText().toString().trim();
        confirmPassword = viewDelegate.etPwd1.getText().toString().trim();


        if (!TextUtils.equals(password, confirmPassword)) {
            ToastUtils.showToast(getString(R.string.the_two_passwords_are_inconsistent));
            return;
        }

        showLoading(getString(R.string.registering));

        // handleResult yields the UserInfo that reaches the success branch. Its errors and network
        // errors both reach the error branch, which ends loading and shows the error.
        HttpManager.getInstance().getMainRequest().register(buildRegisterParams()).compose(ResponseTransformer.handleResult()).compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(info -> {
                            dismissLoading();
                            handleRegisterSuccess(info);
                        },
                        e -> {
                            dismissLoading();
                            ApiExceptionUtils.show(e);
                        });
    }

    public final void requestCaptcha() {

        showLoading(getString(R.string.sending_verification_code));

        // Unlike register, the raw BaseResponse is passed on here, so its status is checked in
        // handleCaptchaResponse.
        HttpManager.getInstance().getMainRequest().getCaptcha(buildCaptchaParams()).compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                            handleCaptchaResponse(response);
                            dismissLoading();
                        },
                        e -> {
                            dismissLoading();
                            ApiExceptionUtils.show(e);
                        });
    }

    // The server message is shown in every case; only status 1 starts the countdown.
    public final void handleCaptchaResponse(BaseResponse response) {
        ToastUtils.showToast(response.getMsg());
        if (response.getStatus() == 1) {
            viewDelegate.startCountDown();
        }
    }


    // Saves the returned user before notifying the view, so the stored user is already in place
    // when the view reacts.
    public final void handleRegisterSuccess(UserInfo userInfo) {

        TokenStore.saveUserInfo(userInfo);

        viewDelegate.onRegisterSuccess();

    }

}
