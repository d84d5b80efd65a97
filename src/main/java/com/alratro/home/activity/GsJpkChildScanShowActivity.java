/*
 * Landscape scan-reading screen for the series in "series_id": it loads the book list, selects the
 * first book, fetches that book's scan-show data and switches books on tap. The back button closes
 * the screen, and the treasure chest button calls unlockBox, which requests openBox only when the
 * book is bought or free. While open, the screen listens on EventBus for CourseRefreshEvent and
 * refetches the current book's data when asked. A successful opening shows OpenBoxDialog and hides
 * the chest once the dialog is dismissed.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.GsjpkChildScanShowView;
import com.study.base.model.BookList;
import com.study.base.model.ScanShow;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.ViewIds;
import app.study.dialog.OpenBoxDialog;
import app.base.core.event.CourseRefreshEvent;
import app.calendar.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(name = "\u76d6\u4e16\u7cbe\u54c1\u8bfe\u5b50\u8bfe\u626b\u7801\u9605\u8bfb", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = GsjpkChildScanShowView.class)
public class GsJpkChildScanShowActivity extends ActivityPresenter<GsjpkChildScanShowView> {
    public String seriesId;
    // Null until the first book list arrives; loadScanShowDetails, the refresh event and openBox
    // all use the id held here.
    public String bookId;

    @Override
    public void fetchData() {
        // Pairs with the unregister in onDestroy; onEvent only receives refresh events while
        // registered.
        EventBus.getDefault().register(this);

        seriesId = getIntent().getStringExtra("series_id");
        loadBookList();

        //书籍选择切换
        viewDelegate.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Keeps exactly one book selected, then shows loading and fetches the tapped book's
            // scan-show data.
            List<BookList.ListBean> mList = adapter.getData();
            for (int i = 0; i < mList.size(); i++) {
                if (position == i)
                    mList.get(i).setIs_select(1);
                else
                    mList.get(i).setIs_select(0);
            }
            adapter.notifyDataSetChanged();
            bookId = mList.get(position).getId();
            showLoading();
            loadScanShowDetails();
        });

        //书籍展示页点击
        viewDelegate.setOnClickListener(view -> {
            // Only btnBack and ivTreasureChest are registered below, so no other id reaches this
            // handler.
            if (view.getId() == ViewIds.btnBack) {
                //关闭
                finish();
            } else if (view.getId() == ViewIds.ivTreasureChest) {
                //开宝箱
                unlockBox();
            }
        }, ViewIds.btnBack, ViewIds.ivTreasureChest);
    }


    public static void start(Context context, String seriesId) {
        Intent intent = new Intent(context, GsJpkChildScanShowActivity.class);
        intent.putExtra("series_id", seriesId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    public final void loadBookList() {
        showLoading();
        HttpManager.getInstance().getMainRequest().getBookList(seriesId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::showBookList, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }

    // A null or empty list only dismisses loading and leaves bookId unset, so no scan-show data is
    // requested.
    public final void showBookList(BookList bookList) {
        if (null == bookList || null == bookList.getList() || bookList.getList().size() == 0) {
            dismissLoading();
            return;
        }
        bookList.getList().get(0).setIs_select(1);
        viewDelegate.setBookList(bookList);

        bookId = bookList.getList().get(0).getId();
        showLoading();
        loadScanShowDetails();
    }

    // Does not show the loading indicator itself; the tap handler and showBookList show it before
    // calling, and dismissLoading runs after either outcome.
    public final void loadScanShowDetails() {
        HttpManager.getInstance().getMainRequest().getScanShowDetails(bookId, "2")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(scanShow -> {
                    showScanShow(scanShow);
                    dismissLoading();
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }

    public final void showScanShow(ScanShow scanShow) {
        viewDelegate.bindScanShow(scanShow);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CourseRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Only events that ask for a refresh reload the data, and always for the book currently
        // selected.
        if (event.isRefresh()) {
            loadScanShowDetails();
        }
    }

    public final void unlockBox() {
        // Reads the scanShow the view delegate holds. Blocked only when both is_buy and is_free
        // are 0; for example is_buy 0 with is_free 1, or is_buy 1, goes on to openBox.
        if (viewDelegate.scanShow.getIs_buy() == 0 &&
                viewDelegate.scanShow.getInfo().getIs_free() == 0) {
            //未购买且非免费
            ToastUtils.showToast("\u8bf7\u5148\u8d2d\u4e70");
            return;
        } else {
            showLoading();
            // Unlike the other requests, this one skips ResponseTransformer.handleResult, so the
            // raw BaseResponse arrives and its status is checked in handleUnlockResponse.
            HttpManager.getInstance().getMainRequest().openBox(bookId)
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(response -> {
                        handleUnlockResponse(response);
                        dismissLoading();
                    }, e -> {
                        dismissLoading();
                        ApiExceptionUtils.show(e);
                    });
        }
    }

    public final void handleUnlockResponse(BaseResponse response) {
        // Status 1 means the box opened; any other status shows the server's message as a toast.
        if (response.getStatus() == 1) {
            //展示开箱弹窗
            showUnlockDialog();
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    public final void showUnlockDialog() {
        OpenBoxDialog openBoxDialog = new OpenBoxDialog(viewDelegate.getActivity());
        openBoxDialog.show();
        // The chest is hidden only after the user dismisses the dialog, not when it first appears.
        openBoxDialog.setOnDismissListener(dialogInterface -> viewDelegate.hideTreasureChest());
    }
}
