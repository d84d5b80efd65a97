/*
 * Hosts the page for choosing an after-sale service. fetchData only sets the service title on the
 * view. onActivityResult receives pictures or videos picked through PictureSelector, stores them
 * in selectedMedia and passes them to the view's picture helper.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.ApplyAfterSaleView;

import java.util.List;

/**
 * 申请售后选择服务页面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = ApplyAfterSaleView.class)
@Route(path = "", name = "申请售后选择服务")
public class ApplyAfterSaleActivity extends ActivityPresenter<ApplyAfterSaleView> {


    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void fetchData() {
        viewDelegate.setServiceTitle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188 is the request code matched for the media picker result. When pictureHelper is
            // null, the selection is only kept in selectedMedia.
            if (requestCode == 188) {
                // 图片、视频选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                if (viewDelegate.pictureHelper != null)
                    viewDelegate.pictureHelper.notifyChanged(selectedMedia);
            }
        }
    }

    // Holds the latest picker result. Each return replaces it rather than merging with the earlier
    // selection.
    public List<LocalMedia> selectedMedia;
}
