package com.study.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bifan.txtreaderlib.bean.TxtMsg;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.TxtReaderUi;

import app.calendar.ImageFileUtils;
import f.d.a.g.d_2;

@ViewBinderRouter(dataBinder = {}, viewDelegate = TxtReaderUi.class)
@Route(path = "", name = "电子书阅读")
public class TxtReaderActivity extends ActivityPresenter<TxtReaderUi> {

    @Override
    public void fetchData() {
        openBook();
    }

    public void openBook() {
        showLoading();
        // The book is looked up by this file name under ImageFileUtils.getExternalPath for this
        // activity.
        String bookName = "zhetian.txt";
        viewDelegate.txtReaderView.d(ImageFileUtils.getExternalPath(viewDelegate.getActivity(), bookName),
                new d_2() {
                    @Override
                    public void a(String s) {

                    }

                    @Override
                    public void a(TxtMsg txtMsg) {

                    }

                    // This is the only callback that dismisses loading. The other two do nothing.
                    @Override
                    public void a() {
                        dismissLoading();
                    }
                });
    }
}
