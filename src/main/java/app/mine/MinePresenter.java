/*
 * Presenter for the user's own page: it loads the profile, merges it into the locally cached user,
 * and handles the clear-cache and account-deletion buttons. init registers with EventBus and
 * onDestroyView unregisters, so a UserInfoChangedEvent reloads the profile only between those
 * calls. Deletion runs as a chain: a login check, an XPopup warning, a confirmation dialog, then
 * the logout request, whose status decides whether the delegate logs the user out.
 */
package app.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.study.base.model.UserInfo;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.dialog.ShoppingMallUnlockPopup;
import com.study.mine.ui.MyViewTemp;

import com.study.mine.R;
import app.resource.ViewIds;
import com.study.base.store.TokenStore;
import app.calendar.ToastUtils;
import app.study.base.event.UserInfoChangedEvent;
import com.common.base.mvp.MvpFragment;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyViewTemp.class)
@Route(path = "", name = "我的页")
public class MinePresenter extends MvpFragment<MyViewTemp> {

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        // Shown before loadUserInfo so that the first request's success or failure callback can
        // dismiss it.
        showLoading();

        loadUserInfo();

        viewDelegate.setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnClearCache) {
                showClearCacheDialog();
            } else if (view.getId() == ViewIds.btnUnregister) {
                UserInfo userInfo = TokenStore.getUserInfo();
                // The deletion flow starts only for a cached user with both a token and a nick
                // name. Otherwise a login prompt is toasted.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken()) && !TextUtils.isEmpty(userInfo.getNick_name())) {
                    showUnregisterDialog();
                } else {
                    ToastUtils.showToast("请先登录");
                }
            }
        }, ViewIds.btnClearCache, ViewIds.btnUnregister);
    }

    // 清除缓存对话框
    public final void showClearCacheDialog() {
        MessageDialog.show(viewDelegate.getActivity(),
                viewDelegate.getActivity().getString(R.string.prompt),
                "是否清除缓存？",
                getActivity().getString(R.string.confirm),
                getActivity().getString(R.string.cancel)
        ).setOnOkButtonClickListener((baseDialog, v) -> {
            showLoading("正在清理...");

            viewDelegate.cacheManager.clearAllCache(viewDelegate.getActivity());

            // The cache is cleared before this runs. The size-label refresh, dismissal and toast
            // are delayed by 1000 ms on the current thread's looper, so the loading text stays up
            // for at least that long.
            new Handler().postDelayed(() -> {
                viewDelegate.refreshCacheSize();
                dismissLoading();
                ToastUtils.showToast("已清理");
            }, 1000);

            return false;
        }).setOnCancelButtonClickListener((baseDialog, v) -> {
            return false;
        });
    }

    // 获取用户信息
    @SuppressLint("CheckResult")
    public final void loadUserInfo() {
        HttpManager.getInstance().getMyRequest().getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(userInfo -> {
                    // The logout button is shown only after a successful profile load and hidden
                    // on any failure, including network errors.
                    viewDelegate.btnLogout.setVisibility(View.VISIBLE);
                    updateUserInfo(userInfo);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    viewDelegate.btnLogout.setVisibility(View.GONE);
                });
    }

    // 注销弹窗
    public final void showUnregisterDialog() {
        XPopup.Builder builder = new XPopup.Builder(viewDelegate.getActivity());

        builder.a(false);
        builder.d(true);
        builder.a(Boolean.TRUE);
        builder.b(Boolean.TRUE);

        // The popup's callback opens only the confirmation dialog. The request itself is sent from
        // that dialog's OK button.
        BasePopupView popup = new ShoppingMallUnlockPopup(viewDelegate.getActivity(), view -> {
            showLogoutDialog();
        });
        builder.asCustom(popup);
        popup.show();
    }

    // 注销接口
    public final void logout2() {
        // Unlike the other requests, this one skips handleResult, so the raw BaseResponse reaches
        // handleLogoutResult, where its status is checked.
        showLoading();
        HttpManager.getInstance().getMyRequest().logout()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    handleLogoutResult(response);
                    dismissLoading();
                }, (t) -> {
                    dismissLoading();
                    ApiExceptionUtils.show(t);
                });
    }

    // 注销对话框
    public final void showLogoutDialog() {
        MessageDialog.show(viewDelegate.getActivity(),
                viewDelegate.getActivity().getString(R.string.prompt),
                "注销后该账号内所有信息将会被删除，\n您确定要注销吗？",
                getActivity().getString(R.string.confirm),
                getActivity().getString(R.string.cancel)
        ).setOnOkButtonClickListener((baseDialog, v) -> {
            logout2();
            return false;
        }).setOnCancelButtonClickListener((baseDialog, v) -> {
            return false;
        });
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in init. Registering the same subscriber twice would make
        // EventBus throw if init ran again on this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(UserInfoChangedEvent event) {
        if (event != null && event.isChanged()) {
            loadUserInfo();
        }
    }

    public final void handleLogoutResult(BaseResponse response) {
        // The server message is toasted whatever the outcome. Only status 1 tells the delegate to
        // log out.
        ToastUtils.showToast(response.getMsg());
        if (response.getStatus() == 1) {
            viewDelegate.logout();
        }
    }

    public final void updateUserInfo(UserInfo userInfo) {
        // 本地用户信息缓存
        UserInfo cachedUser = TokenStore.getUserInfo();
        // Only code, dj, head, phone, age and score are copied into the cached user before it is
        // saved, and its other fields, such as the token, keep their values. With no cached user
        // nothing is stored, but the view is still updated with the fresh data.
        if (cachedUser != null) {
            cachedUser.setCode(userInfo.getCode());
            cachedUser.setDj(userInfo.getDj());
            cachedUser.setHead(userInfo.getHead());
            cachedUser.setPhone(userInfo.getPhone());
            cachedUser.setAge(userInfo.getAge());
            cachedUser.setScore(userInfo.getScore());

            TokenStore.saveUserInfo(cachedUser);
        }
        viewDelegate.updateUserInfo(userInfo);
    }
}
