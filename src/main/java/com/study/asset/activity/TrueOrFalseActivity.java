/*
 * Shows a true-or-false exercise in landscape, in either lesson mode (type 0, module info) or test
 * mode (type 1, test info). In test mode it joins the game when loading starts and exits it in
 * onDestroy, and a successful join posts a CourseRefreshEvent. The fetched payload is converted to
 * BookType20 and bound to the view delegate, which also owns the media player this activity
 * releases on destroy.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.TrueOrFalseView;
import com.study.base.model.BookType20;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.base.core.event.CourseRefreshEvent;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observable;

@Route(path = "/asset/activity_true_or_false", name = "type_name=True or False")
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = TrueOrFalseView.class
)
public class TrueOrFalseActivity extends ActivityPresenter<TrueOrFalseView> {

    public String modularId;

    /**
     * 外部调用入口
     * @param resultFlag 页面索引
     * @param modularId  模组Id
     * @param retries    0 = 课程, 1 = 测试
     * @param activity   原页面
     */
    public static void start(AppCompatActivity activity, final String modularId, int retries, int resultFlag) {
        // Launched for a result with request code 10086; the "type" and "position" extras become
        // the delegate's retries and resultFlag.
        Intent intent = new Intent(activity, TrueOrFalseActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("type", retries);
        intent.putExtra("position", resultFlag);
        activity.startActivityForResult(intent, 10086);
    }

    @Override
    public void fetchData() {
        showLoading();
        modularId = getIntent().getStringExtra("modularId");
        viewDelegate.retries = getIntent().getIntExtra("type", 0);
        viewDelegate.resultFlag = getIntent().getIntExtra("position", 0);
        Observable<BaseResponse<Object>> modularInfo = null;
        // Only retries 0 and 1 choose a request; in test mode the join call is fired alongside the
        // test-info request and not waited for.
        if (viewDelegate.retries == 0) {
            modularInfo = HttpManager.getInstance().getMainRequest().getModularInfo(modularId);
        } else if (viewDelegate.retries == 1) {
            joinOrExitGame(1);
            modularInfo = HttpManager.getInstance().getMainRequest().getTestInfo(modularId);
        }
        modularInfo.compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    // The loading indicator is dismissed on both the success and the failure path.
                    dismissLoading();
                    onDataLoaded(data);
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        // The RichText cache is set up after super.onCreate using the delegate's activity, and
        // cleared again in onDestroy.
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        // The delegate's player is stopped, released and nulled here, so the delegate no longer
        // holds it.
        if (viewDelegate.player != null) {
            viewDelegate.player.stop();
            viewDelegate.player.release();
            viewDelegate.player = null;
        }
        RichText.clear(viewDelegate.getActivity());
        // Matches the join made in fetchData for test mode.
        if (viewDelegate.retries == 1) {
            joinOrExitGame(2);
        }
        super.onDestroy();
    }

    /**
     * 加入or退出游戏
     * @param type 1 加入, 2 退出
     */
    public final void joinOrExitGame(int type) {
        // Any type other than 1 calls exitGame.
        Observable joinGame = type == 1 ? HttpManager.getInstance().getMainRequest().joinGame(modularId) : HttpManager.getInstance().getMainRequest().exitGame(modularId);
        // Errors from both join and exit are ignored, and exit has no success action.
        joinGame.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    if (type == 1) {
                        // 进入游戏
                        EventBus.getDefault().post(new CourseRefreshEvent(true));
                    }
                }, throwable -> {});
    }

    /**
     * 接口数据回调
     *
     * @param data 数据
     */
    public final void onDataLoaded(Object data) {
        String json = new Gson().toJson(data);
        BookType20 type20 = new Gson().fromJson(json, BookType20.class);
        viewDelegate.bindData(type20);
    }
}
