/*
 * Landscape e-book screen: it loads the book named by the launch intent, joins it on open, exits
 * it on destroy, and toggles a favourite state through a collect request. The view delegate owns
 * the media player and the collectState flag. This class releases the player on destroy and flips
 * collectState only after the server confirms.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.EBook;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.ViewIds;
import app.home.fragment.EBookLearningDelegate;
import app.base.core.event.CourseRefreshEvent;
import app.calendar.ToastUtils;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(dataBinder = {},viewDelegate = EBookLearningDelegate.class)
@Route(name = "电子书学习",path = "")
public class EBookLearningActivity extends ActivityPresenter<EBookLearningDelegate> {

    // Book id from the "id" extra; loadBookDetails, joinOrExitGame and collectBook all send it.
    public String bookId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fetchData() {
        bookId = getIntent().getStringExtra("id");
        loadBookDetails();
        joinOrExitGame(1);
        viewDelegate.setOnClickListener(v->{
            if(v.getId() == ViewIds.ivCollect){
                collectBook();
            }
        },ViewIds.ivCollect);
    }

    @Override
    public void onDestroy() {
        // Stops the player if it is playing, then releases and clears it so nothing holds it after
        // the screen is gone.
        if(viewDelegate.mediaPlayer != null){
            if(viewDelegate.mediaPlayer.isPlaying()){
                viewDelegate.mediaPlayer.stop();
            }
            viewDelegate.mediaPlayer.release();
            viewDelegate.mediaPlayer = null;
        }
        // Exit is sent with type 2, and its result is ignored.
        joinOrExitGame(2);
        super.onDestroy();
    }

    public static void start(Context context,String id){
        Intent intent = new Intent(context, EBookLearningActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 加载书详情
     */
    public final void loadBookDetails(){
        // Unwraps the response into an EBook and shows it; loading is dismissed on both outcomes.
        HttpManager.getInstance().getMainRequest()
                .getEBookBookDetails(bookId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(book->{
                    showBook(book);
                    dismissLoading();
                },throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    /**
     * 加入或退出学习
     * @param opType 1-加入 2-退出
     */
    public final void joinOrExitGame(int opType){
        (opType == 1?HttpManager.getInstance().getMainRequest()
                .joinGame(bookId):HttpManager.getInstance().getMainRequest().exitGame(bookId))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response->{
                    // Any opType other than 1 exits; only a join posts CourseRefreshEvent on the
                    // default EventBus, and errors are ignored.
                    if(opType == 1){
                        EventBus.getDefault().post(new CourseRefreshEvent(true));
                    }
                },throwable -> {

                });
    }

    /**
     * 收藏书
     */
    public final void collectBook(){
        showLoading();
        // Sends the book id with type 3; the response decides whether the icon changes.
        HttpManager.getInstance().getMainRequest()
                .collect(bookId,3)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response->{
                    onCollectResponse(response);
                    dismissLoading();
                },throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }
    public final void onCollectResponse(BaseResponse response){
        ToastUtils.showToast(response.getMsg());
        // On status 1 the state flips: 0 becomes 1 and any other value becomes 0. Other statuses
        // only show the message.
        if(response.getStatus() == 1){
            if(viewDelegate.collectState == 0){
                viewDelegate.collectState = 1;
            }else{
                viewDelegate.collectState = 0;
            }
            viewDelegate.updateCollectIcon();
        }
    }

    /**
     * 显示书详情
     */
    public final void showBook(EBook book){
        // Passes the loaded book to the delegate.
        viewDelegate.setEBook(book);
    }
}
