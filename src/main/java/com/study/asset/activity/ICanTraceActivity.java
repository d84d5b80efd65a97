/*
 * Shows one "I Can Trace" module. start opens it with a plain startActivity, so no result goes
 * back to the caller. fetchData loads the module by id and passes it to the view as BookType5.
 * Unlike the sibling screens, no loading indicator shows while the request runs, and a failure is
 * reported through ApiExceptionUtils. The view owns the video player, which onDestroy stops,
 * detaches from its surface and releases before the base class tears down.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.ICanTraceView;
import com.study.base.model.BookType5;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

@Route(path = "", name = "type_name=I Can Trace")
@ViewBinderRouter(viewDelegate = ICanTraceView.class, dataBinder = {})
public class ICanTraceActivity extends ActivityPresenter<ICanTraceView> {

    public String moduleId;

    public static void start(AppCompatActivity context, String moduleId,int position) {
        Intent starter = new Intent(context, ICanTraceActivity.class);
        starter.putExtra("modularId", moduleId);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    public void fetchData() {
        moduleId = getIntent().getStringExtra("modularId");
        // A missing "position" extra gives lessonId 0.
        viewDelegate.lessonId = getIntent().getIntExtra("position", 0);
        HttpManager.getInstance().getMainRequest().getModularInfo(moduleId).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(book -> {
                    showResult(book);
                }, throwable -> {
                    ApiExceptionUtils.show(throwable);
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (viewDelegate.videoPlayer != null) {
            viewDelegate.videoPlayer.stop();
            // The cast gives null the SurfaceHolder type, which picks that overload if setDisplay
            // has more than one.
            viewDelegate.videoPlayer.setDisplay((SurfaceHolder) null);
            viewDelegate.videoPlayer.release();
        }
        super.onDestroy();
    }

    // Converts the untyped reply with a Gson round trip: it is written to JSON and then parsed as
    // BookType5, with fields matched by name.
    public final void showResult(Object book){
        Gson gson = new Gson();
        String json = gson.toJson(book);
        BookType5 type5 = new Gson().fromJson(json, BookType5.class);
        viewDelegate.showData(type5);
    }

}
