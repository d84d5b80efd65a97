/*
 * One-click login entry screen. fetchData reads the device phone number. When none can be read, it
 * opens LoginOtherActivity with an empty number and closes itself; otherwise it shows the number
 * without a +86 prefix. One-click login requires the agreement checkbox and a network that
 * JVerification accepts, and then shows the carrier authorization dialog. A callback code of 6000
 * sends the returned token to the server, and the resulting UserInfo is stored before the user is
 * routed to profile completion or the main page.
 */
package com.study.main.activity;

import android.text.TextUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.UserInfo;
import com.study.base.R;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.store.TokenStore;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.main.ui.LoginMainView;

import app.calendar.PhoneNumberReader;
import app.calendar.ToastUtils;
import app.resource.ViewIds;

@ViewBinderRouter(dataBinder = {}, viewDelegate = LoginMainView.class)
@Route(path = "/main/activity_login_main", name = "登录首页")
public class LoginMainActivity extends ActivityPresenter<LoginMainView> {


    @Override
    public void fetchData() {
        PhoneNumberReader phoneReader = new PhoneNumberReader(viewDelegate.getActivity());
        // getPhoneNumber may be called up to three times. A null result and the literal "N/A" both
        // count as unreadable.
        if (phoneReader.getPhoneNumber() == null || phoneReader.getPhoneNumber().equals("N/A")) {
            LoginOtherActivity.start(viewDelegate.getActivity(), "");
            finish();
        } else {
            String phoneNumber = phoneReader.getPhoneNumber();
            // An empty string is the third unreadable case and takes the same path to the other
            // login screen.
            if (!TextUtils.isEmpty(phoneNumber)) {
                if (phoneNumber.startsWith("+86")) {
                    // Example: "+8612345678901" becomes "12345678901". Numbers without the prefix
                    // are shown unchanged.
                    phoneNumber = phoneNumber.substring(3);
                }
                viewDelegate.setPhoneNumber(phoneNumber);
            } else {
                LoginOtherActivity.start(viewDelegate.getActivity(), "");
                finish();
            }
        }
        // Clicks are bound even after finish was called above, since finish does not end
        // fetchData.
        bindClicks();
    }

    public final void bindClicks() {

        viewDelegate.setOnClickListener(v -> {
            int id = v.getId();
            if (id == ViewIds.btnOtherLogin) {
                LoginOtherActivity.start(viewDelegate.getActivity(), "");
            } else if (id == ViewIds.btnOneClickLogin) {
                requestLoginAuth();
            }
        }, ViewIds.btnOtherLogin, ViewIds.btnOneClickLogin);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 设置一键登录的页面ui
     */
    public final void setJVerifyUi() {

        // 自定义授权框
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                // 关闭弹窗动画
                .setNeedCloseAnim(false)
                // 授权框 宽度 高度 偏移
                .setDialogTheme(340, 390, 0, 0, false)
                .build();

        // The config applies to the next loginAuth call, which is why requestLoginAuth sets it
        // right before authorizing.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);

    }

    // The agreement checkbox is checked first, then network support. Loading is shown only when
    // both pass.
    public final void requestLoginAuth() {

        if (!viewDelegate.cbAgree.isChecked()) {
            ToastUtils.showToast("请先阅读并同意各项条款协议");
            return;
        }

        // 判断当前网络环境是否可以进行一键登录的验证
        if (JVerificationInterface.checkVerifyEnable(this)) {

            showLoading();
            setJVerifyUi();

            // The result is posted to the UI thread before it touches the loading dialog or starts
            // a request.
            JVerificationInterface.loginAuth(this, true, (code, content, operator) -> runOnUiThread(() -> {
                // Only code 6000 continues, with content used as the login token. Any other code
                // just dismisses loading and shows no message.
                if (code == 6000) {
                    oneKeyLogin2(content);
                } else {
                    dismissLoading();
                }
            }), null);
        } else {
            ToastUtils.showToast("当前网络环境不支持认证");
        }
    }

    public final void oneKeyLogin2(String loginToken) {
        showLoading(getString(R.string.logging_in));

        HttpManager.getInstance()
                .getMainRequest()
                .oneKeyLogin(loginToken)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(userInfo -> {
                    handleUserInfo(userInfo);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void handleUserInfo(UserInfo userInfo) {

        // The user is saved before the completeness check, so it is stored on both routes.
        TokenStore.saveUserInfo(userInfo);
        // 信息不完善，完善资料
        if (TextUtils.isEmpty(userInfo.getBirthday())
                || TextUtils.isEmpty(userInfo.getNick_name())
                || TextUtils.isEmpty(userInfo.getHead())) {

            // An empty birthday, nickname or head sends the user to profile completion.
            // LoginOtherActivity checks only nickname and head.
            PerfectInfoActivity.start(viewDelegate.getActivity());
        } else {

            viewDelegate.toMainPage();
        }

    }


}
