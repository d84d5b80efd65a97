/*
 * Runs a choice exercise in one of two modes, chosen by the type extra and stored as correctCount.
 * Mode 0 loads the module's content; mode 1 joins a game for the module and loads its test
 * content. The result is converted to BookType11 and bound to ICanChooseView. In mode 1, onDestroy
 * leaves the game again, so the join and the exit bracket the screen's lifetime, and a successful
 * join posts a CourseRefreshEvent.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.ICanChooseView;
import com.study.base.model.BookType11;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;
import app.base.core.event.CourseRefreshEvent;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/asset/activity_i_can_choose", name = "type_name=I Can Choose")
@ViewBinderRouter(dataBinder = {}, viewDelegate = ICanChooseView.class)
public class ICanChooseActivity extends ActivityPresenter<ICanChooseView> {
    public String modularId;

    // The correct argument is sent as the type extra and answerCount as position; fetchData reads
    // them back into the delegate's correctCount and score.
    public static void launch(AppCompatActivity activity, String modularId, int correct, int
            answerCount) {
        Intent intent = new Intent(activity, ICanChooseActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("type", correct);
        intent.putExtra("position", answerCount);
        activity.startActivityForResult(intent, 10086);
    }
    @Override
    public void fetchData() {
        showLoading();
        modularId = getIntent().getStringExtra("modularId");
        viewDelegate.correctCount = getIntent().getIntExtra("type", 0);
        viewDelegate.score = getIntent().getIntExtra("position", 0);
        Observable<BaseResponse<Object>> observable = null;
        if (viewDelegate.correctCount == 0) {
            observable = HttpManager.getInstance().getMainRequest().getModularInfo(modularId);
        } else if (viewDelegate.correctCount == 1) {
            // The join request is sent before the test content is requested, and the two run
            // independently, so a failed join does not stop the content from loading.
            joinOrExitGame(1);
            observable = HttpManager.getInstance().getMainRequest().getTestInfo(modularId);
        }
        observable.compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(v -> {
                    dismissLoading();
                    bindBookData(v);
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        if (viewDelegate.mediaPlayer != null) {
            viewDelegate.mediaPlayer.stop();
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        RichText.clear(viewDelegate.getActivity());
        // Matches the join in fetchData: only mode 1 sends the exit request.
        if (viewDelegate.correctCount == 1) {
            joinOrExitGame(2);
        }
        super.onDestroy();
    }

    // 1 joins the game, any other value leaves it
    public final void joinOrExitGame(int type) {
        boolean isJoinGame = type == 1;
        Observable<BaseResponse<Object>> observable;
        if (isJoinGame) {
            observable = HttpManager.getInstance().getMainRequest().joinGame(modularId);
        } else {
            observable = HttpManager.getInstance().getMainRequest().exitGame(modularId);
        }
        // Unlike the data requests, this chain skips handleResult, so the raw response reaches the
        // success callback. Only a successful join posts CourseRefreshEvent(true) on the default
        // EventBus; a successful exit and any error are ignored.
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(v -> {
                    if (isJoinGame) {
                        EventBus.getDefault().post(new CourseRefreshEvent(true));
                    }
                }, e -> {
                    return ;
                });
    }

    // Builds BookType11 by round-tripping the untyped response through Gson JSON.
    public final void bindBookData(Object data) {
        String json = new Gson().toJson(data);
        Gson gson = new Gson();
        BookType11 bookType = gson.fromJson(json, BookType11.class);
        viewDelegate.bindData(bookType);
    }

}
