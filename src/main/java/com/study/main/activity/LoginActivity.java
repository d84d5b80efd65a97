/*
 * Phone-and-password login screen. The login button reads the trimmed phone and password and posts
 * them. On success it stores the returned UserInfo through TokenStore, and then the view opens the
 * main page. The other buttons open the reset screen or let the view move to registration.
 * ResponseTransformer.handleResult turns the raw response into UserInfo, so failures arrive in the
 * error branch and are shown by ApiExceptionUtils.
 */
package com.study.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.UserInfo;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.main.ui.LoginView;

import com.study.base.R;
import com.study.base.store.TokenStore;
import app.resource.ViewIds;

import java.util.HashMap;
import java.util.Map;

@ViewBinderRouter(dataBinder = {}, viewDelegate = LoginView.class)
@Route(path = "/main/activity_login", name = "登录界面")
public class LoginActivity extends ActivityPresenter<LoginView> {

    // 输入的手机号
    public String mobile;
    // 输入的密码
    public String password;

    // Bound once from fetchData; three ids share one listener.
    public final void bindClicks() {

        viewDelegate.setOnClickListener(v -> {
            int id = v.getId();
            if (id == ViewIds.btnLogin) {
                login();
            } else if (id == ViewIds.btnForgetPwd) {
                ForgetPwdActivity.start(viewDelegate.getActivity());
            } else if (id == ViewIds.btnRegister) {
                viewDelegate.toRegister();
            }
        }, ViewIds.btnLogin, ViewIds.btnForgetPwd, ViewIds.btnRegister);
    }

    // Thin entry point for the click handler; all the work happens in doLogin.
    public final void login() {
        doLogin();
    }

    @Override
    public void fetchData() {
        bindClicks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public final void doLogin() {
        // Loading is dismissed before either outcome is handled.
        showLoading(getString(R.string.logging_in));

        Map<String, Object> paramsMap = buildLoginParams();
        HttpManager.getInstance().getMainRequest()
                .accountLogin(paramsMap)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(userInfo -> {
                    dismissLoading();
                    onLoginSuccess(userInfo);
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    // 登录成功
    public final void onLoginSuccess(UserInfo userInfo) {

        // 保存用户信息
        TokenStore.saveUserInfo(userInfo);
        // 打开首页
        viewDelegate.toMainPage();
    }

    // Nothing is checked locally: empty fields are sent unchanged.
    public final Map<String, Object> buildLoginParams() {

        mobile = viewDelegate.etMobile.getText().toString().trim();
        password = viewDelegate.etPwd.getText().toString().trim();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", mobile);
        paramsMap.put("password", password);
        return paramsMap;
    }

}
