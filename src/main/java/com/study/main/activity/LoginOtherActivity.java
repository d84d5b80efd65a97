/*
 * Phone-plus-SMS-code login screen, opened with an optional prefilled number in the "mobile"
 * extra. The code button requests a type 8 captcha and starts the view's countdown on status 1.
 * The OK button sends phone and code, and handleResult turns the reply into UserInfo. On success
 * the user is stored. A missing nickname or avatar then posts UserInfoChangedEvent(true) and opens
 * profile completion; otherwise the view opens the main page.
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
import com.study.main.ui.LoginOtherView;

import app.study.base.event.UserInfoChangedEvent;
import app.calendar.ToastUtils;
import app.resource.ViewIds;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(dataBinder = {}, viewDelegate = LoginOtherView.class)
@Route(path = "/main/activity_login_other", name = "登录其他手机号界面")
public class LoginOtherActivity extends ActivityPresenter<LoginOtherView> {

    // Holds only the launch extra. The builder methods read the edit text into a local of the same
    // name instead.
    public String mobile;

    // LoginMainActivity passes "", which fetchData treats the same as no number.
    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, LoginOtherActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    public final void bindClicks() {

        viewDelegate.setOnClickListener(v -> {
            int id = v.getId();
            if (id == ViewIds.btnGetCode) {
                sendCaptcha();
            } else if (id == ViewIds.btnOk) {
                codeLogin2();
            }
        }, ViewIds.btnGetCode, ViewIds.btnOk);
    }

    @Override
    public void fetchData() {
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty covers both
        // null and "".
        mobile = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(mobile)) {
            viewDelegate.etMobile.setText(mobile);
        }
        bindClicks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public final Map<String, Object> buildCaptchaParams() {

        // Reads the current field, so any edits made after prefilling are used.
        String mobile = viewDelegate.etMobile.getText().toString().trim();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", mobile);
        //  验证码登录8
        paramsMap.put("type", 8);
        return paramsMap;
    }

    // 获取验证码
    public final void sendCaptcha() {
        // Loading is dismissed in both subscribe branches.
        showLoading(getString(R.string.sending_verification_code));

        Map<String, Object> paramsMap = buildCaptchaParams();
        HttpManager.getInstance().getMainRequest()
                .getCaptcha(paramsMap)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(baseResponse -> {
                    onCaptchaResponse(baseResponse);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    // 验证码回调
    public final void onCaptchaResponse(BaseResponse baseResponse) {

        ToastUtils.showToast(baseResponse.getMsg());
        // Any other status only shows the server's message.
        if (baseResponse.getStatus() == 1) {

            // 验证码发送成功，启动计时
            viewDelegate.startCountDown();
        }
    }

    public final void onLoginSuccess(UserInfo userInfo) {
        // 保存用户信息
        TokenStore.saveUserInfo(userInfo);
        // 信息不完善，完善资料
        if (TextUtils.isEmpty(userInfo.getNick_name()) || TextUtils.isEmpty(userInfo.getHead())) {

            // The event is posted before the profile screen opens. This check does not look at
            // birthday.
            EventBus.getDefault().post(new UserInfoChangedEvent(true));
            PerfectInfoActivity.start(viewDelegate.getActivity());
        } else {
            // 打开首页
            viewDelegate.toMainPage();
        }
    }

    public final Map<String, Object> buildCodeLoginParams() {

        // Neither field is checked locally, so empty values are sent unchanged.
        String mobile = viewDelegate.etMobile.getText().toString().trim();
        String code = viewDelegate.etCode.getText().toString().trim();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", mobile);
        paramsMap.put("code", code);
        return paramsMap;
    }

    public final void codeLogin2() {
        // The parameters are read from the form when the request is created.
        showLoading(getString(R.string.logging_in));

        HttpManager.getInstance()
                .getMainRequest()
                .codeLogin(buildCodeLoginParams())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(userInfo -> {
                    // The user is saved and navigation starts before loading is dismissed.
                    onLoginSuccess(userInfo);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

}
