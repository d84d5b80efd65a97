/*
 * Landscape course page that fetches a book's info by id and passes its modules to the view.
 * fetchData reads the book id and cover url extras and calls loadBookInfo. Module screens started
 * with request code 10086 return through onActivityResult, which opens the next module. Completion
 * events from EventBus trigger an answer log upload; on success the book is reloaded and a
 * RefreshEvent is posted. The bus registration in onCreate is undone in onDestroy.
 */
package com.study.asset.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.asset.ui.TutorialsCatalogueListView;
import com.study.base.model.BookInfo;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.study.common.event.ModularCompleteEvent;
import com.study.base.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课程学习界面
 */
@Route(name = "课程学习界面", path = "/asset/activity_book_list")
@ViewBinderRouter(viewDelegate = TutorialsCatalogueListView.class,
                  dataBinder = {  })
public class BookInfoListActivity extends ActivityPresenter<TutorialsCatalogueListView> {
    
    // Replaced in fetchData by the bookId extra, which is null if the caller left it out.
    public String bookId ="";
    
    public static void launch(Context context, String bookId, String frontCoverUrl) {
        Intent intent = new Intent(context, BookInfoListActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("frontCoverUrl", frontCoverUrl);
        context.startActivity(intent);
    }
    
    @Override
    public void fetchData() {
        bookId = getIntent().getStringExtra("bookId");
        // The cover url extra is stored on the view as alertTag.
        viewDelegate.alertTag = getIntent().getStringExtra("frontCoverUrl");
        showLoading();
        loadBookInfo();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; onEvents only receives completion events while
        // registered.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    public final void loadBookInfo() {
        HttpManager.getInstance().getMainRequest().getBookInfo(bookId).
                compose(ResponseTransformer.handleResult()).
                compose(SchedulerProvider.getInstance().applySchedulers()).
                subscribe(bookInfo -> {
                    showBookInfo(bookInfo);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }
    
    public final void showBookInfo(BookInfo bookInfo) {
        viewDelegate.showModules(bookInfo);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from screens started with request code 10086 count; a returned listPosition
        // of 2 opens module index 3 of the view's modularList.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            int position = data.getIntExtra("listPosition", 0);
            viewDelegate.openActivity(viewDelegate.modularList, position + 1);
        }
    }

    @Subscribe
    public void onEvents(ModularCompleteEvent events){
        if (events == null) {
            return;
        }
        if (events.isCompleted()) {
            // The event's position indexes the view's modularList to find the id of the module to
            // log.
            submitAnswerLog(viewDelegate.modularList.get(events.getPosition()).getId());
        }
    }
    
    // Sends the id with the fixed value 3, without the handleResult transform. On success it
    // reloads the book and posts RefreshEvent(true); the failure handler is empty, so errors are
    // ignored.
    public final void submitAnswerLog(String id) {
        HttpManager.getInstance().getMainRequest().answerLog(id, 3)
                .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(baseResponse -> {
            loadBookInfo();
            EventBus.getDefault().post(new RefreshEvent(true));
        }, throwable -> {
        });
    }
}
