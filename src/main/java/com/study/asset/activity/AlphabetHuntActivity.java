/*
 * Landscape screen that loads one module and hands it to its view. launch starts it for a result
 * with a module id and a position. fetchData shows a loader, reads both extras and requests the
 * module info. On success it converts the response to BookType2 and binds it; failures are
 * reported through ApiExceptionUtils. The view holds two players, which onDestroy stops and
 * releases before the base teardown.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.AlphabetHuntView;
import com.study.base.model.BookType2;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

@Route(name = "type_name=Alphabet Hunt", path = "")
@ViewBinderRouter(viewDelegate = AlphabetHuntView.class,
                  dataBinder = {  })
public class AlphabetHuntActivity extends ActivityPresenter<AlphabetHuntView>{
    
    public String moduleId;
    
    // Request code 10086 is the one BookInfoListActivity.onActivityResult checks before opening
    // the next module, so the hand-off back to the list depends on launching through here.
    public static void launch(AppCompatActivity activity,String modularId,int position) {
        Intent intent = new Intent(activity, AlphabetHuntActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 10086);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fetchData() {
        showLoading();
        moduleId = getIntent().getStringExtra("modularId");
        // A missing position extra becomes 0; the value seeds the view's completedCount.
        viewDelegate.completedCount = getIntent().getIntExtra("position",0);
        HttpManager.getInstance().getMainRequest().getModularInfo(moduleId).
                compose(ResponseTransformer.handleResult()).
                compose(SchedulerProvider.getInstance().applySchedulers()).
                subscribe(modularInfo -> {
                    dismissLoading();
                    showContent(modularInfo);
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }
    
    // Round-trips the untyped response through Gson JSON to get a typed BookType2; JSON keys with
    // no matching field are dropped.
    public final void showContent(Object model) {
        String json = new Gson().toJson(model);
        BookType2 bookType2 = new Gson().fromJson(json, BookType2.class);
        viewDelegate.bindData(bookType2);
    }

    @Override
    public void onDestroy() {
        // Each player is nulled after release so nothing later touches a released player.
        if (viewDelegate.musicPlayer != null) {
            viewDelegate.musicPlayer.stop();
            viewDelegate.musicPlayer.release();
            viewDelegate.musicPlayer = null;
        }
        if (viewDelegate.optionPlayer != null) {
            viewDelegate.optionPlayer.stop();
            viewDelegate.optionPlayer.release();
            viewDelegate.optionPlayer = null;
        }
        super.onDestroy();
    }
}
