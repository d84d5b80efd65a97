/*
 * Opens a text book in the reader view: fetchData shows the loading indicator and asks the reader
 * to load a file from the app's external path, and the load listener closes the indicator once the
 * load ends.
 */
package com.study.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bifan.txtreaderlib.bean.TxtMsg;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.TxtReaderUi;

import app.calendar.ImageFileUtils;
import app.calendar.ToastUtils;
import com.bifan.txtreaderlib.interfaces.ILoadListener;

@ViewBinderRouter(dataBinder = {}, viewDelegate = TxtReaderUi.class)
@Route(path = "", name = "电子书阅读")
public class TxtReaderActivity extends ActivityPresenter<TxtReaderUi> {

    @Override
    public void fetchData() {
        openBook();
    }

    public void openBook() {
        showLoading();
        // Fixed file name; the full path comes from ImageFileUtils.getExternalPath with the
        // activity as context.
        String bookName = "zhetian.txt";
        viewDelegate.txtReaderView.loadTxtFile(ImageFileUtils.getExternalPath(viewDelegate.getActivity(), bookName),
                new ILoadListener() {
                    @Override
                    public void onMessage(String s) {

                    }

                    @Override
                    public void onFail(TxtMsg txtMsg) {
                        // A failed load also shows a toast saying the e-book could not be loaded.
                        dismissLoading();
                        ToastUtils.showToast("电子书加载失败");
                    }

                    // This callback and onFail dismiss loading. onMessage does nothing.
                    @Override
                    public void onSuccess() {
                        dismissLoading();
                    }
                });
    }
}
