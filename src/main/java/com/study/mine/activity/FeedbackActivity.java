/*
 * Feedback form: fetchData wires the submit button to submitFeedback, which needs both trimmed
 * text and a phone number before showing loading and posting them as "message" and "phone" through
 * the feedback request. handleResponse toasts the server message and closes the screen only when
 * status is 1; other statuses leave the form filled for a retry, and request errors are shown by
 * ApiExceptionUtils after the spinner is dismissed.
 */
package com.study.mine.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.FeedbackView;

import app.calendar.ToastUtils;
import app.resource.ViewIds;

import java.util.HashMap;
import java.util.Map;

@Route(name = "意见反馈界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = FeedbackView.class)
public class FeedbackActivity extends ActivityPresenter<FeedbackView> {

    @Override
    public void fetchData() {
        viewDelegate.initTitle();
        viewDelegate.setOnClickListener(view -> {
            submitFeedback();
        }, ViewIds.btnSubmit);
    }

    public final void submitFeedback() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String content = viewDelegate.etContent.getText().toString().trim();
        String phone = viewDelegate.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入您的意见");
            return;
        }
        // Checked after the content, so with both fields empty only the content prompt appears.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入您的联系电话");
            return;
        }
        showLoading();
        HttpManager.getInstance().getMyRequest().feedback(buildParams(content, phone))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((baseResponse -> {
                    handleResponse(baseResponse);
                    dismissLoading();
                }), (throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                }));
    }

    public final void handleResponse(BaseResponse baseResponse) {
        ToastUtils.showToast(baseResponse.getMsg());
        // Status 1 is the only success value handled; the message is toasted either way.
        if (baseResponse.getStatus() == 1) {
            finish();
        }
    }

    public final Map<String, Object> buildParams(String content, String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("message", content);
        map.put("phone", phone);
        return map;
    }

}
