/*
 * Loads the user's diplomas from the network and passes them to the view delegate, once when the
 * screen starts and again on each pull-to-refresh. fetchData makes the first request and then
 * wires the refresh layout's listener, which goes through the static refreshDiplomas helper back
 * into loadDiploma.
 */
package com.study.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.Diploma;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.MyDiplomaView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(name = "我的奖状界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = MyDiplomaView.class)
public class MyDiplomaActivity extends ActivityPresenter<MyDiplomaView> {

    @Override
    public void fetchData() {
        loadDiploma();
        // Each pull runs the same request as the initial load.
        viewDelegate.mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshDiplomas(MyDiplomaActivity.this);
            }
        });
    }

    public static void refreshDiplomas(MyDiplomaActivity myDiplomaActivity) {
        myDiplomaActivity.loadDiploma();
    }

    public final void loadDiploma() {
        // The response is unwrapped by ResponseTransformer and scheduled by SchedulerProvider
        // before subscribing. Both the success and error branches dismiss the loading indicator,
        // and errors are shown through ApiExceptionUtils rather than rethrown.
        HttpManager.getInstance().getMyRequest().getDiploma()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(diplomas -> {
                showDiplomas(diplomas);
                dismissLoading();
            }, e -> {
                dismissLoading();
                ApiExceptionUtils.show(e);
            });
    }

    public final void showDiplomas(List<Diploma> diplomas) {
        viewDelegate.showDiplomas(diplomas);
    }
}
