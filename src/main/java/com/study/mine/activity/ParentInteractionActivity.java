/*
 * Fetches the parent interaction records once when the screen starts and gives them to the view
 * delegate. fetchData shows the loading indicator before calling loadInteractions, whose request
 * dismisses it on either outcome and reports failures through ApiExceptionUtils.
 */
package com.study.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.Interaction;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.ParentInteractionView;

import java.util.List;

@Route(name = "家长互动界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = ParentInteractionView.class)
public class ParentInteractionActivity extends ActivityPresenter<ParentInteractionView> {

    @Override
    public void fetchData() {
        // The indicator is shown here rather than inside loadInteractions, so a call to
        // loadInteractions from elsewhere would dismiss an indicator without showing one.
        showLoading();
        loadInteractions();
    }

    public final void loadInteractions() {
        HttpManager.getInstance().getMyRequest().getInteractionInfo()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(interactions -> {
                showInteractions(interactions);
                dismissLoading();
            },e->{
                dismissLoading();
                ApiExceptionUtils.show(e);
            });
    }

    public final void showInteractions(List<Interaction> interactions) {
        viewDelegate.setInteractions(interactions);
    }
}
