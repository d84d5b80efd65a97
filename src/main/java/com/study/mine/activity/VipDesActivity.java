/*
 * Membership-description screen whose presenter only sets the view's title on load; start opens it
 * from any Context with no extras.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.VipDesView;

@ViewBinderRouter(dataBinder = {}, viewDelegate = VipDesView.class)
@Route(path = "", name = "会员说明界面")
public class VipDesActivity extends ActivityPresenter<VipDesView> {

    @Override
    public void fetchData() {
        viewDelegate.setTitle();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VipDesActivity.class);
        context.startActivity(intent);
    }
}
