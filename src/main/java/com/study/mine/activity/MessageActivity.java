/*
 * Message list screen, reachable through its route path "/home/activity_message" or through start.
 * fetchData loads the list and sets pull-to-refresh to run the same loadMessages. Each load
 * fetches getMsgList, unwraps it with ResponseTransformer.handleResult and passes the whole list
 * to the delegate; errors are shown by ApiExceptionUtils.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.MessageList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.MessageView;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(name = "消息", path = "/home/activity_message")
@ViewBinderRouter(dataBinder = {}, viewDelegate = MessageView.class)
public class MessageActivity extends ActivityPresenter<MessageView> {

    @Override
    public void fetchData() {

        loadMessages();
        setupRefresh();

    }

    public final void setupRefresh() {
        // reload on pull-to-refresh
        viewDelegate.mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadMessages());
    }



    // Takes no page argument, so every refresh fetches the whole list again.
    public final void loadMessages() {
        HttpManager.getInstance().getMyRequest().getMsgList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((list -> {
                    showMessages(list);
                    // Hides the loading view whether or not one was shown; no load in this class
                    // calls showLoading.
                    dismissLoading();
                }), (throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                }));

    }

    public final void showMessages(List<MessageList> list) {
        viewDelegate.showMessages(list);
    }

    // Starts the screen with a plain intent; from a non-activity context Android requires
    // FLAG_ACTIVITY_NEW_TASK, which is not added here.
    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

}
