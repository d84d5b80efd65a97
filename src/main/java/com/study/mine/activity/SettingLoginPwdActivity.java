/*
 * Launch point for the set-login-password screen. start opens it with a plain intent that carries
 * no extras, and fetchData only asks the view delegate to set its title, so this class neither
 * loads nor submits anything.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.SettingLoginPwdView;

@Route(name = "设置登录密码界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = SettingLoginPwdView.class)
public class SettingLoginPwdActivity extends ActivityPresenter<SettingLoginPwdView> {

    @Override
    public void fetchData() {
        viewDelegate.setTitle();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingLoginPwdActivity.class);
        context.startActivity(intent);
    }
}
