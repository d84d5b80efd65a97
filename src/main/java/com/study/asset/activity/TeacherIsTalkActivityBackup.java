/*
 * Plays a module's video in landscape through a different player. It reads the module id and
 * position from the intent, fetches the module record, converts it to BookType38 and hands it to
 * the delegate's loadVideo. Playback is then driven through the MediaPlayerManager singleton from
 * onPause, onResume, onDestroy and the back press.
 */
package com.study.asset.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.TeacherIsTalkView;
import com.study.base.model.BookType38;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.tutorial.VideoBackupDelegate;

import org.salient.artplayer.MediaPlayerManager;

@Route(path = "/asset/activity_video_play", name = "type_name=Teacher's Talk")
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = TeacherIsTalkView.class
)
public class TeacherIsTalkActivityBackup extends ActivityPresenter<VideoBackupDelegate> {

    public String moduleId;

    @Override
    public void fetchData() {
        moduleId = getIntent().getStringExtra("modularId");
        // The intent's "position" extra is stored as the delegate's recordId.
        viewDelegate.recordId = getIntent().getIntExtra("position", 0);
        // Errors go straight to ApiExceptionUtils.show; this screen shows no loading indicator.
        HttpManager.getInstance()
                .getMainRequest()
                .getModularInfo(moduleId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onDataLoaded, ApiExceptionUtils::show);
    }

    /**
     * 接口数据回调
     *
     * @param data 数据
     */
    public final void onDataLoaded(Object data) {
        String json = new Gson().toJson(data);
        BookType38 type38 = new Gson().fromJson(json, BookType38.class);
        // Uses the same JSON round trip as the other screens, here handing the typed record to the
        // delegate.
        viewDelegate.loadVideo(type38);
    }

    @Override
    public void onBackPressed() {
        // Back is consumed without finishing whenever a() returns true.
        if (MediaPlayerManager.s().a()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        MediaPlayerManager.s().f(viewDelegate.getActivity());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerManager.s().l();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 已播放完成时不处理
        if (MediaPlayerManager.s().h() == MediaPlayerManager.PlayerState.PLAYBACK_COMPLETED) {
            return;
        }
        // Restarts through the delegate only when k() returns false.
        if (!MediaPlayerManager.s().k()) {
            viewDelegate.startVideo();
        }
    }
}
