/*
 * Shows a video's details for the id in the launch intent and sells access to it through WeChat or
 * Alipay. fetchData registers for bus events, loads the details and wires the buy and preview
 * buttons. The buy button either opens playback or, when the video is not yet bought, a payment
 * sheet whose choice drives buyVideo and then handlePayment. A successful payment, reported either
 * as a bus event or through the Alipay result listener, reloads the details and posts purchase
 * events. onDestroy unregisters from the bus and clears the rich text cache.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.VideoDetailsView;
import com.common.base.event.EventMessage;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.study.base.model.OrderExchange;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.base.wxpay.ThirdPayEvents;
import com.study.base.wxpay.WxPayHelper;
import com.zzhoujay.richtext.RichText;

import app.resource.DrawableRes;
import app.home.core.R;
import app.resource.ViewIds;
import app.calendar.ToastUtils;
import app.base.core.pay.AliPayHelper;
import app.base.core.event.PurchaseStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc  : 视频详情
 * </pre>
 */
@Route(path = "", name = "视频详情")
@ViewBinderRouter(dataBinder = {}, viewDelegate = VideoDetailsView.class)
public class VideoDetailsActivity extends ActivityPresenter<VideoDetailsView> {

    // Read from the launch intent in fetchData and reused by the purchase, playback and reload
    // calls.
    public String videoId;

    public static void start(Context context, String videoId) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("id", videoId);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        // Paired with the unregister in onDestroy; thirdPayEvent receives events only while this
        // activity is registered.
        EventBus.getDefault().register(this);
        RichText.initCacheDir(viewDelegate.getActivity());
        videoId = getIntent().getStringExtra("id");
        showLoading();
        loadDetails(videoId);
        viewDelegate.setOnClickListener(view -> {
            // Preview always opens the player; buy does so only when the delegate reports the
            // video as bought.
            if (view.getId() == ViewIds.btnBuy) {
                if (viewDelegate.isBought) {
                    PointZonePlayActivity.start(viewDelegate.getActivity(), videoId);
                } else {
                    showPayDialog();
                }
            } else if (view.getId() == ViewIds.btnPreview) {
                PointZonePlayActivity.start(viewDelegate.getActivity(), videoId);
            }
        }, ViewIds.btnBuy, ViewIds.btnPreview);
    }

    @Override
    public void onDestroy() {
        RichText.clear(viewDelegate.getActivity());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdPayEvent(ThirdPayEvents payEvents) {
        // Code 0 is success, -2 is a user cancel, and any other value is a failure. On success the
        // details are reloaded and two purchase events are posted on the bus.
        if (payEvents.getPayCode() == 0) {
            ToastUtils.showToast("支付成功");
            loadDetails(videoId);
            EventBus.getDefault().post(new PurchaseStatusEvent(true));
            EventBus.getDefault().post(new EventMessage(true, true));
        } else if (payEvents.getPayCode() == -2) {
            ToastUtils.showToast(getString(R.string.payment_cancelled));
        } else {
            ToastUtils.showToast(getString(R.string.payment_failed));
        }
    }

    /**
     * 加载详情数据
     */
    public final void loadDetails(String classId) {
        // Shows loading itself, so reloads after a payment also get an indicator; both outcomes
        // dismiss it.
        showLoading();
        HttpManager.getInstance().getMainRequest()
                .getPointZoneDetails(classId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(details -> {
                    dismissLoading();
                    viewDelegate.showDetails(details);
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }


    public final void showPayDialog() {
        QMUIBottomSheet.BottomListSheetBuilder dialog = new QMUIBottomSheet.BottomListSheetBuilder(viewDelegate.getActivity());
        // The third argument is each item's tag, which the click listener passes to buyVideo as
        // the pay type. handlePayment later matches the returned pay_type against the same
        // numbers, 20 for WeChat and 10 for Alipay.
        dialog.addItem(DrawableRes.icon_pay_wx, "微信支付", "20");
        dialog.addItem(DrawableRes.icon_pay_ali, "支付宝支付", "10");
        dialog.setGravityCenter(true);
        dialog.setAddCancelBtn(true);
        dialog.setTitle("选择支付方式");
        // The purchase request starts before the sheet is dismissed; the cancel button added above
        // closes the sheet without buying.
        dialog.setOnSheetItemClickListener((d, view, position, payType) -> {
            buyVideo(payType);
            d.dismiss();
        });
        dialog.build().show();
    }

    public final void buyVideo(String payType) {
        showLoading();
        // The chosen pay type and the video id go to videoBuy, and the returned order data is
        // passed to handlePayment.
        HttpManager.getInstance().getMainRequest()
                .videoBuy(payType, videoId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(orderExchange -> {
                    dismissLoading();
                    handlePayment(orderExchange);
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }

    public final void handlePayment(OrderExchange data) {
        dismissLoading();
        // A pay_type other than 20 or 10 starts no payment.
        if (data.getPay_type() == 20) {
            WxPayHelper.pay(viewDelegate.getActivity(), data.getWxPay());
        } else if (data.getPay_type() == 10) {
            AliPayHelper aliPayHelper = AliPayHelper.getInstance(viewDelegate.getActivity());
            aliPayHelper.setOrderInfo(data.getAliPay());
            // Only a true result is handled, and it repeats thirdPayEvent's success steps; a false
            // result shows nothing.
            aliPayHelper.setResultListener(result -> {
                if (result) {
                    ToastUtils.showToast("支付成功");
                    loadDetails(videoId);
                    EventBus.getDefault().post(new PurchaseStatusEvent(true));
                    EventBus.getDefault().post(new EventMessage(true, true));
                }
            });
        }
    }
}
