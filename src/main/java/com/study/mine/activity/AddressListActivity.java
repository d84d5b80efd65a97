/*
 * Lists the user's shipping addresses. The page can be opened plainly or for a result with a
 * request code chosen by the caller. fetchData only shows the loader, and the request itself runs
 * in onResume, so the list is fetched again each time the page returns to the foreground.
 */
package com.study.mine.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.AddressList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.AddressListView;

import java.util.List;

/**
 * 收货地址列表页面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = AddressListView.class)
@Route(path = "", name = "收货地址列表")
public class AddressListActivity extends ActivityPresenter<AddressListView> {

    public static void start(AppCompatActivity activity) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        activity.startActivity(intent);
    }

    // The caller's requestCode comes back in its own onActivityResult. No code in this class sets
    // a result.
    public static void startForResult(AppCompatActivity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void fetchData() {
        showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadAddresses();
    }

    // handleResult unwraps the response, so the subscriber gets the List<AddressList> directly.
    // The loader is dismissed on both success and failure, including on resumes where it was not
    // shown.
    public final void loadAddresses() {
        HttpManager.getInstance()
            .getMyRequest()
            .getAddressList()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(addresses -> {
                showAddresses(addresses);
                dismissLoading();
            }, throwable -> {
                dismissLoading();
                ApiExceptionUtils.show(throwable);
            });
    }

    public final void showAddresses(List<AddressList> addresses) {
        viewDelegate.showAddresses(addresses);
    }
}
