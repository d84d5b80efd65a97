/*
 * Shows a teacher talk screen in landscape for the id passed in the launch intent. It loads the
 * talk's details and reports entry and exit through join and exit calls to the main request
 * service. fetchData reads the id before either request, so both use it, and onDestroy sends the
 * exit call with the same id. Back presses, pausing, resuming and destruction are also routed
 * through the shared media player manager.
 */
package com.alratro.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.TeacherTalk;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.home.fragment.TeacherTalkFragment;

import app.base.core.event.CourseRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import org.salient.artplayer.MediaPlayerManager;

/**
 * <pre>
 *     desc  : 讲讲
 * </pre>
 */
@Route(name = "TeacherTalk", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = TeacherTalkFragment.class)
public class TeacherTalkActivity extends ActivityPresenter<TeacherTalkFragment> {

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TeacherTalkActivity.class);
        // fetchData reads the id back under this same extra key.
        intent.putExtra("teacherTalkId", id);
        context.startActivity(intent);
    }

    // Set from the intent in fetchData; it stays null until then, or if the extra is absent.
    public String talkId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // When a() returns true the back press is consumed and the activity stays open.
        if (MediaPlayerManager.s().a()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerManager.s().l();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onResume() {
        super.onResume();
        // A finished playback is left as it is; otherwise the delegate's player is paused whenever
        // k() returns false.
        if (MediaPlayerManager.s().h() == MediaPlayerManager.PlayerState.PLAYBACK_COMPLETED) {
            return;
        }
        if (!MediaPlayerManager.s().k()) {
            viewDelegate.pausePlayer();
        }
    }

    @Override
    public void onDestroy() {
        // The player manager is handed the activity first, then state 2 sends the exit call, and
        // only after that does the base class tear down.
        MediaPlayerManager.s().f(viewDelegate.getActivity());
        updateGameStatus(2);
        super.onDestroy();
    }

    @Override
    public void fetchData() {
        talkId = getIntent().getStringExtra("teacherTalkId");
        loadTalkDetails();
        updateGameStatus(1);
    }

    /**
     * 1 进入游戏
     * 2 退出游戏
     *
     * @param state 状态
     */
    public final void updateGameStatus(final int state) {
        (state == 1 ? HttpManager.getInstance().getMainRequest().joinGame(talkId)
                : HttpManager.getInstance().getMainRequest().exitGame(talkId))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    // Any state other than 1 selects exitGame. Only a successful join posts the
                    // course refresh event; exit responses and all errors are ignored.
                    if (state == 1) {
                        EventBus.getDefault().post(new CourseRefreshEvent(true));
                    }
                }, e -> {
                });
    }

    /**
     * 加载讲讲详情数据
     */
    public final void loadTalkDetails() {
        // Closes the loading indicator on both outcomes: after rendering on success, and before
        // showing the error on failure.
        HttpManager.getInstance().getMainRequest()
                .getTeacherTalkBookDetails(talkId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(talk -> {
                    showTalk(talk);
                    dismissLoading();
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }

    public final void showTalk(TeacherTalk talk) {
        viewDelegate.showTalk(talk);
    }


}
