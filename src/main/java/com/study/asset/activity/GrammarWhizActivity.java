/*
 * Shows one grammar module in landscape: fetchData loads the module named in the launch intent,
 * converts it into BookType36 and binds it to GrammarWhizView. The delegate's mediaPlayer is
 * paused and resumed along with the activity lifecycle and released on destroy.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.GrammarWhizView;
import com.study.base.model.BookType36;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;

@Route(path = "", name = "type_name=Grammar Whiz")
@ViewBinderRouter(dataBinder = {}, viewDelegate = GrammarWhizView.class)
public class GrammarWhizActivity extends ActivityPresenter<GrammarWhizView> {
    public String modularId;

    // Started for a result with request code 10086. questionNo travels as the position extra,
    // which fetchData stores as the delegate's answerCount, defaulting to 0.
    public static void launch(AppCompatActivity context, String modularId, int
            questionNo) {
        Intent intent = new Intent(context, GrammarWhizActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", questionNo);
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
            viewDelegate.mediaPlayer.stop();
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void fetchData() {
        modularId = getIntent().getStringExtra("modularId");
        viewDelegate.answerCount = getIntent().getIntExtra("position", 0);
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

    @Override
    public void onResume() {
        super.onResume();
        // Restarts a player that exists but is not playing, which resumes the pause made in
        // onPause.
        if (viewDelegate.mediaPlayer != null && !viewDelegate.mediaPlayer.isPlaying()) {
            viewDelegate.mediaPlayer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a player that is actually playing is paused, so onResume can tell there is
        // something to resume.
        if (viewDelegate.mediaPlayer != null && viewDelegate.mediaPlayer.isPlaying()) {
            viewDelegate.mediaPlayer.pause();
        }
    }


    // Builds BookType36 by round-tripping the untyped response through Gson JSON.
    public final void bindBookData(Object data) {
        String json = new Gson().toJson(data);
        Gson gson = new Gson();
        BookType36 bookType = gson.fromJson(json, BookType36.class);
        viewDelegate.bindData(bookType);
    }

}
