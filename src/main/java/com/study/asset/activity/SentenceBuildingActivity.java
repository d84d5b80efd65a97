/*
 * Loads one sentence-building module and shows it on SentenceBuildingView in landscape. start
 * places the module id and a position in the intent and opens the screen for a result. fetchData
 * reads them, stores the position in the view's resultFlag and requests the module. renderData
 * converts the reply into a BookType37 and binds it. onDestroy releases the view's player and
 * clears RichText before calling the base teardown.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.SentenceBuildingView;
import com.study.base.model.BookType37;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;

@Route(path = "", name = "type_name=Shoo！ Shoo！" +
        "type_name=Zoom！Zoom! type_name=Sentence Building")
@ViewBinderRouter(
        viewDelegate = SentenceBuildingView.class,
        dataBinder = {}
)
public class SentenceBuildingActivity extends ActivityPresenter<SentenceBuildingView> {

    // Module id from the intent; fetchData uses it as the key for getModularInfo.
    public String modularId;

    // Launch helper using request code 10086, which is the code the caller's onActivityResult will
    // see for this screen.
    public static void start(AppCompatActivity activity, String modularId, int position) {
        Intent intent = new Intent(activity, SentenceBuildingActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 10086);
    }


    @Override
    public void fetchData() {
        showLoading();
        this.modularId = getIntent().getStringExtra("modularId");
        // Unlike the sibling screens, the position extra goes into resultFlag rather than
        // correctCount; 0 when the caller passed none.
        viewDelegate.resultFlag = getIntent().getIntExtra("position", 0);
        HttpManager.getInstance()
                .getMainRequest()
                .getModularInfo(modularId)
                .compose(ResponseTransformer.<Object>handleResult())
                .compose(SchedulerProvider.getInstance().<Object>applySchedulers())
                .subscribe(o -> {
                    // Here the spinner is dismissed before the data is bound; failures only
                    // dismiss it and show the error via ApiExceptionUtils.
                    dismissLoading();
                    renderData(o);
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        // RichText's cache directory is set from the view delegate's activity after the base
        // onCreate.
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        // The view's player field is named player here; it is stopped, released, then nulled so no
        // later call reaches a released instance.
        if (viewDelegate.player != null) {
            viewDelegate.player.stop();
            viewDelegate.player.release();
            viewDelegate.player = null;
        }
        RichText.clear(viewDelegate.getActivity());
        super.onDestroy();
    }


    public final void renderData(Object modularInfo) {
        // The Object payload is serialised to JSON and parsed again as BookType37, giving the view
        // a typed model.
        String json = new Gson().toJson(modularInfo);
        BookType37 bookType21 = new Gson().fromJson(json, BookType37.class);

        viewDelegate.bindData(bookType21);
    }
}
