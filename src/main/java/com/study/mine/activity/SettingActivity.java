/*
 * Settings screen that shows the stored user info, clears the cache and starts WeChat binding.
 * fetchData registers with EventBus, renders the user from TokenStore and wires the buttons;
 * onDestroy unregisters. Binding is split across calls: a click creates the WeChat login tools,
 * and the authorization code later arrives as a WxLoginEvent, which bindWechat passes to those
 * tools.
 */
package com.study.mine.activity;

import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.UserInfo;
import com.study.base.model.WxInfo;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.base.wxlogin.WxListener;
import com.study.base.wxlogin.WxLoginEvent;
import com.study.base.wxlogin.WxLoginTools;
import com.study.mine.ui.SettingView;

import com.study.base.store.TokenStore;
import app.calendar.ToastUtils;
import com.study.mine.R;
import app.resource.ViewIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(name = "设置界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = SettingView.class)
public class SettingActivity extends ActivityPresenter<SettingView> {

    // Only initWxLogin creates this object, and bindWechat uses it, so a login event must come
    // after a bind-wechat click.
    public WxLoginTools mWxLoginTools;

    @Override
    public void fetchData() {
        EventBus.getDefault().register(this);
        UserInfo userInfo = TokenStore.getUserInfo();
        viewDelegate.showUserInfo(userInfo);
        bindClickListeners();
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // The listener covers three buttons; a click on the update-mobile button matches no branch
        // and does nothing.
        viewDelegate.setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnClearCache) {
                clearCache();
            } else if (view.getId() != ViewIds.btnUpdateMobile && view.getId() == ViewIds.btnBindWechat) {
                initWxLogin();
            }
        },ViewIds.btnClearCache, ViewIds.btnUpdateMobile, ViewIds.btnBindWechat);
    }

    /**
     * 绑定微信
     */
    public final void initWxLogin() {
        mWxLoginTools = new WxLoginTools(viewDelegate.getActivity());
        mWxLoginTools.initWXAPI();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // MAIN thread mode delivers the event on the UI thread, so the loading dialog can be shown
    // directly.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvents(WxLoginEvent event) {
        if (event != null) {
            bindWechat(event.getCode());
        }
    }

    /**
     * 绑定微信
     *
     * @param code 标识
     */
    public final void bindWechat(String code) {
        // The code comes from the WxLoginEvent. Success only closes the dialog, while failure also
        // shows the error message as a toast.
        showLoading(getString(R.string.binding));
        mWxLoginTools.setAuthInfo(code, new WxListener() {
            @Override
            public void onSuccess(WxInfo wxInfo) {
                dismissLoading();
            }

            @Override
            public void onFails(String err) {
                dismissLoading();
                ToastUtils.showToast(err);
            }
        });
    }

    /**
     * 清理缓存
     */
    public final void clearCache() {
        showLoading("正在清理...");
        viewDelegate.cacheManager.clearAllCache(viewDelegate.getActivity());
        // Handler() binds to the calling thread's looper, which here is the main thread. The cache
        // size is recomputed and the dialog closed 1000 ms after clearAllCache returns.
        new Handler().postDelayed(() -> {
            viewDelegate.updateCacheSize();
            dismissLoading();
            ToastUtils.showToast("已清理");
        }, 1000);

    }
}
