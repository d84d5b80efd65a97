/*
 * Landscape screen for the one series passed as "series_id": it loads the series' books, marks the
 * first as selected, loads its details, and reloads details whenever another book is tapped. A
 * scan result under the view delegate's scanRequestCode is cut down to its last path part and sent
 * to the qrcode request. The series that request returns then opens in GsJpkChildScanShowActivity.
 * Each request shows the loading indicator first and dismisses it after both success and failure.
 */
package com.alratro.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.GsjpkChildView;
import com.study.base.model.BookDetails;
import com.study.base.model.BookList;
import com.study.base.model.ScanUnlock;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import java.util.List;

@Route(name = "\u76d6\u4e16\u7cbe\u54c1\u8bfe\u5b50\u8bfe", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = GsjpkChildView.class)
public class GsJpkChildActivity extends ActivityPresenter<GsjpkChildView> {
    public String seriesId;
    // Empty until a book list arrives; loadBookDetails sends whatever id is held here.
    public String bookId = "";

    @Override
    public void fetchData() {
        seriesId = getIntent().getStringExtra("series_id");
        loadBookList();

        // Makes the tapped book the only one with is_select 1, redraws the list, then stores its
        // id and loads that book's details.
        viewDelegate.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<BookList.ListBean> mList = adapter.getData();
            for (int i = 0; i < mList.size(); i++) {
                if (position == i)
                    mList.get(i).setIs_select(1);
                else
                    mList.get(i).setIs_select(0);
            }
            adapter.notifyDataSetChanged();
            bookId = mList.get(position).getId();
            loadBookDetails();
        });
    }

    public static void start(Context context, String seriesId) {
        Intent intent = new Intent(context, GsJpkChildActivity.class);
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


    //请求书籍扫码结果
    public final void loadUnlock(String qrcode_id) {
        showLoading();
        HttpManager.getInstance().getMainRequest().qrcode(qrcode_id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(unlock -> {

                    // Opens the scan page before dismissing loading; only the series id from the
                    // unlock result is passed on.
                    openScanShow(unlock);

                    dismissLoading();
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }


    //展示书籍扫码展示页
    public final void openScanShow(ScanUnlock unlock) {
        GsJpkChildScanShowActivity.start(viewDelegate.getActivity(), unlock.getSeries_id());
    }

    public final void showBookList(BookList bookList) {
        // A null or empty list ends the loading that loadBookList started and leaves bookId
        // unchanged, so no details are requested.
        if (null == bookList || null == bookList.getList() || bookList.getList().size() == 0) {
            dismissLoading();
            return;
        }
        // The first book is preselected both by its is_select flag and in bookId, so the
        // highlighted item and the loaded details match.
        bookList.getList().get(0).setIs_select(1);
        viewDelegate.showBookList(bookList);
        bookId = bookList.getList().get(0).getId();
        loadBookDetails();
    }

    public final void loadBookDetails() {
        // Shown again even though loadBookList already showed it, because a tap also starts this
        // request on its own.
        showLoading();
        HttpManager.getInstance().getMainRequest().getBookDetails(bookId, "3")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(detail -> {
                    showBookDetails(detail);
                    dismissLoading();
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });
    }

    public final void showBookDetails(BookDetails bookDetails) {
        viewDelegate.setBookDetails(bookDetails);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == viewDelegate.scanRequestCode) {
                if (null != data) {
                    //解析扫描结果
                    String codeContent = data.getStringExtra("codedContent");
                    // Empty text and text without a slash are ignored. For "a/b/123" the split
                    // gives [a, b, 123] and "123" is sent; a trailing slash, as in "a/b/", yields
                    // "b" because split drops trailing empty strings.
                    if (TextUtils.isEmpty(codeContent)) {
                        return;
                    }
                    if (!codeContent.contains("/"))
                        return;

                    String[] split = codeContent.split("/");
                    String s = split[split.length - 1];
                    loadUnlock(s);
                }
            }
        }
    }
}
