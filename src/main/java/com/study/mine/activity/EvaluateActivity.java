/*
 * Review form for one order. start passes the order id as the "orderId" extra, and fetchData reads
 * it back and wires the submit button to submitEvaluation. Non-empty text is posted with the
 * delegate's three scores through the evaluate request. handleResponse toasts the server message
 * and finishes only on status 1, so on any other status the form stays open for another try;
 * network errors go to ApiExceptionUtils.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.EvaluateView;

import app.calendar.ToastUtils;
import app.resource.ViewIds;

import java.util.HashMap;
import java.util.Map;

@Route(name = "评价界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = EvaluateView.class)
public class EvaluateActivity extends ActivityPresenter<EvaluateView> {
    public String orderId;

    public static void start(Context context, String orderId){
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        viewDelegate.initTitle();
        // getStringExtra gives null when the extra is absent, so opening the screen without start
        // sends order_id as null.
        orderId = getIntent().getStringExtra("orderId");
        viewDelegate.setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnSubmit){
                submitEvaluation();
            }
        },ViewIds.btnSubmit);
    }

    public final void submitEvaluation() {
        String content = viewDelegate.etContent.getText().toString();
        // The text is not trimmed, so input made only of spaces passes this check and is sent.
        if (TextUtils.isEmpty(content)){
            ToastUtils.showToast("请输入您的评价");
            return;
        }
        // Loading is dismissed in both the success and the error callback, so the spinner never
        // outlives the request.
        showLoading();
        HttpManager.getInstance().getMyRequest().evaluate(buildParams(content))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((baseResponse -> {
                    // Runs before dismissLoading, so on status 1 finish is already requested when
                    // the spinner is hidden.
                    handleResponse(baseResponse);
                    dismissLoading();
                }), (throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                }));
    }

    public final void handleResponse(BaseResponse baseResponse){
        ToastUtils.showToast(baseResponse.getMsg());
        if (baseResponse.getStatus() == 1){
            finish();
        }
    }

    public final Map<String, Object> buildParams(String content){
        Map<String,Object> map = new HashMap<>();
        map.put("order_id",orderId);
        // The scores are read from the delegate at submit time, whatever values it holds then.
        map.put("major_score",viewDelegate.score1);
        map.put("interest_score",viewDelegate.score2);
        map.put("practical_score",viewDelegate.score3);
        map.put("mark",content);
        return map;
    }

}
