/*
 * Learning-centre screen: fetchData shows a spinner and loadStudyCenter fetches the study-centre
 * data once through getStudyCenter. The result is unwrapped by ResponseTransformer.handleResult
 * and the LearningCenter is handed to the delegate. The spinner is dismissed on success and on
 * failure, and errors are shown by ApiExceptionUtils.
 */
package com.study.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.LearningCenter;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.LearningCenterView;

@Route(name = "学习中心界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = LearningCenterView.class)
public class LearningCenterActivity extends ActivityPresenter<LearningCenterView> {

    @Override
    public void fetchData() {
        // The spinner is shown here rather than in loadStudyCenter, so any other caller of
        // loadStudyCenter gets no spinner.
        showLoading();
        loadStudyCenter();
    }

    public final void loadStudyCenter() {
        HttpManager.getInstance().getMyRequest().getStudyCenter()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(learningCenter -> {
                    // Rendered before the spinner is hidden, so the content is in place when the
                    // loading view goes away.
                    showStudyCenter(learningCenter);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void showStudyCenter(LearningCenter learningCenter) {
        viewDelegate.showLearningCenter(learningCenter);
    }

}
