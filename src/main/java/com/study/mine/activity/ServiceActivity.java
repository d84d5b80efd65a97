/*
 * Contact-customer-service screen, also reachable through the router path on its Route annotation.
 * Its only behaviour is the copy button: a click copies a fixed WeChat id to the clipboard and
 * confirms with a toast.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.calendar.ClipboardUtils;
import app.calendar.ToastUtils;
import app.resource.ViewIds;
import app.store.CustomerServiceDelegate;

@Route(name = "联系客服", path = "/home/activity_service")
@ViewBinderRouter(dataBinder = {}, viewDelegate = CustomerServiceDelegate.class)
public class ServiceActivity extends ActivityPresenter<CustomerServiceDelegate> {

    @Override
    public void fetchData() {
        // The listener is registered for that single id, and the id check inside still guards the
        // action.
        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnCopyWxId) {
                ClipboardUtils.copyText("service_demo_0001");
                ToastUtils.showToast("微信号已复制");
            }
        }, ViewIds.btnCopyWxId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }
}
