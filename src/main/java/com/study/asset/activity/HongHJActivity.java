/*
 * Loads audio data and then the course list for a tutorial listing screen. fetchData shows the
 * loading indicator, starts loadAudio and wires the list and refresh listeners. A successful audio
 * load is saved to TokenStore before the course list is requested, so the indicator stays up until
 * the list arrives or a request fails. Tapping a course saves its id and opens
 * TutorialsInfoActivity for it.
 */
package com.study.asset.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.Audio;
import com.study.base.model.CourseList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.study.base.store.TokenStore;
import app.tutorial.TutorialsDelegate;

@Route(path = "/mine/activity_honghj", name = "红火箭")
@ViewBinderRouter(dataBinder = {}, viewDelegate = TutorialsDelegate.class)
public class HongHJActivity extends ActivityPresenter<TutorialsDelegate> {
    @Override
    public void fetchData() {
        showLoading();
        loadAudio();
        setupListeners();
    }

    public final void loadAudio() {
        HttpManager.getInstance().getMainRequest().getAudio()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onAudioLoaded, appException -> {
                    dismissLoading();
                    // On failure the error is shown with loadAudio as the retry action, so a retry
                    // runs the whole audio-then-list chain again.
                    ApiExceptionUtils.show(appException, this::loadAudio);
                });
    }

    public final void setupListeners() {
        viewDelegate.courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // The item is taken from the adapter's data at the tapped index. Its id is saved
                // before the next screen opens and is passed to that screen as a string.
                CourseList.ListBean bean = (CourseList.ListBean) quickAdapter.getData().get(i);
                TokenStore.saveCourseId(bean.getId());
                TutorialsInfoActivity.start(viewDelegate.getActivity(), String.valueOf(bean.getId()));
            }
        });
        viewDelegate.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This callback only calls finishLoadMoreWithNoMoreData() on the layout. The other one reloads the full
                // course list.
                viewDelegate.refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCourseList();
            }
        });
    }

    // The audio is stored before the list request starts, so the store already holds it by the
    // time the courses are bound.
    public final void onAudioLoaded(Audio audio) {
        TokenStore.saveAudio(audio);
        loadCourseList();
    }

    // Called both after the audio load and on pull to refresh; each successful response is passed
    // to showCourseList.
    public final void loadCourseList() {
        HttpManager.getInstance().getMainRequest().getCourseList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(courseList -> {
                    dismissLoading();
                    bindCourseList(courseList);
                }, appException -> {
                    dismissLoading();
                    ApiExceptionUtils.show(appException);
                });
    }

    public final void bindCourseList(CourseList courseList) {
        viewDelegate.showCourseList(courseList);
    }
}
