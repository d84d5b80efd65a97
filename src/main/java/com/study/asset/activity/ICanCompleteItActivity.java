/*
 * Shows a completion exercise in landscape: the module named by the modularId extra is loaded,
 * converted to BookType33 and passed to ICanCompleteItView.showData. The position extra becomes
 * the delegate's lessonId, and the delegate's mediaPlayer is released when the screen is
 * destroyed.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.ICanCompleteItView;
import com.study.base.model.BookType33;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;

@Route(path = "", name = "type_name=I Can Complete It")
@ViewBinderRouter(dataBinder = {}, viewDelegate = ICanCompleteItView.class)
public class ICanCompleteItActivity extends ActivityPresenter<ICanCompleteItView> {
    public String modularId;

    // Started for a result with request code 10086; answerCount travels as the position extra.
    public static void launch(AppCompatActivity context, String modularId, int answerCount) {
        Intent intent = new Intent(context, ICanCompleteItActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", answerCount);
        context.startActivityForResult(intent, 10086);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        RichText.clear(viewDelegate.getActivity());
        if (viewDelegate.mediaPlayer != null) {
            // stop() is called only while the player is playing; release() runs either way, and
            // then the field is cleared.
            if (viewDelegate.mediaPlayer.isPlaying()) {
                viewDelegate.mediaPlayer.stop();
            }
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void fetchData() {
        modularId = getIntent().getStringExtra("modularId");
        viewDelegate.lessonId = getIntent().getIntExtra("position", 0);
        // The model is bound before the loading indicator is dismissed; on error the indicator is
        // dismissed and the error is shown.
        HttpManager.getInstance().getMainRequest().getModularInfo(modularId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(v -> {
                    bindBookData(v);
                    dismissLoading();
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }


    // Converts the untyped response by writing it to JSON and parsing that text as BookType33.
    public final void bindBookData(Object data) {
        String json = new Gson().toJson(data);
        BookType33 bookType = new Gson().fromJson(json, BookType33.class);
        viewDelegate.showData(bookType);
    }

}
