/*
 * Lets the user redeem a code for a course. start carries the course id and a picture into the
 * intent. fetchData shows the picture and wires the submit button to submitExchange, which posts
 * the trimmed phone and code with the course id from buildParams. onExchangeResult then reports
 * the server message and, on success, notifies other screens over EventBus. The screen is opened
 * with plain startActivity, so success reaches other screens only through that event.
 */
package com.study.asset.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.asset.ui.RedeemCodeView;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.ViewIds;
import com.study.base.event.RefreshEvent;
import app.calendar.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "", name = "兑换码界面")
@ViewBinderRouter(
        viewDelegate = RedeemCodeView.class,
        dataBinder = {}
)
public class RedeemCodeActivity extends ActivityPresenter<RedeemCodeView> {

    // Course id from the intent's "id" extra; buildParams sends it as course_id, and it is null
    // when the extra is missing.
    public String courseId;

    public static void start(Context context, String id, String pic) {
        Intent intent = new Intent(context, RedeemCodeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pic", pic);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        this.courseId = getIntent().getStringExtra("id");
        String pic = getIntent().getStringExtra("pic");
        // The picture extra goes straight to the view; the button is only wired here, so nothing
        // is sent until the user taps it.
        viewDelegate.showPic(pic);
        viewDelegate.setOnClickListener(v -> {
            submitExchange();
        }, ViewIds.btnSubmit);
    }

    public final void submitExchange() {
        showLoading();
        HttpManager.getInstance()
                .getMyRequest()
                .exchangeCode(buildParams())
                .compose(SchedulerProvider.getInstance().<BaseResponse>applySchedulers())
                .subscribe(response -> {
                    dismissLoading();
                    onExchangeResult(response);
                }, e -> {
                    // Network or parsing failures only close the spinner and show the exception;
                    // the form stays open.
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }

    public final void onExchangeResult(BaseResponse response) {
        ToastUtils.showToast(response.getMsg());
        // The server message is shown for every outcome. Only status 1 passes a RefreshEvent(true)
        // to EventBus and closes the screen. Any other status keeps the form open for another
        // try.
        if (response.getStatus() == 1) {
            EventBus.getDefault().post(new RefreshEvent(true));
            finish();
        }
    }

    public final Map<String, Object> buildParams() {
        // Both fields are trimmed, so input with only spaces is sent as an empty string; no check
        // is made here before the request.
        String code = viewDelegate.etCode.getText().toString().trim();
        String phone = viewDelegate.etPhone.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("course_id", courseId);
        return params;
    }
}
