/*
 * Loads the membership-center data when the screen opens and hands it to the view when its status
 * is 1; any other status shows the returned message as a toast instead.
 */
package com.study.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.VipCenter;
import com.study.base.net.HttpManager;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.VipCenterView;

import app.calendar.ToastUtils;

@ViewBinderRouter(dataBinder = {}, viewDelegate = VipCenterView.class)
@Route(path = "", name = "会员中心界面")
public class VipCenterActivity extends ActivityPresenter<VipCenterView> {

    @Override
    public void fetchData() {
        showLoading();
        // No handleResult transformer, so the callback gets the whole VipCenter object and
        // showVipCenter checks its status itself.
        HttpManager.getInstance().getMyRequest()
                .getVipCenter()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(vipCenter -> {
                    showVipCenter(vipCenter);
                    dismissLoading();
                }, throwable -> {
                    // Loading is closed on failure as well, and the error goes to
                    // ApiExceptionUtils.
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void showVipCenter(VipCenter vipCenter) {
        if (vipCenter != null && vipCenter.getStatus() == 1) {
            viewDelegate.showVipCenter(vipCenter);
        } else {
            ToastUtils.showToast(vipCenter.getMsg());
        }
    }
}
