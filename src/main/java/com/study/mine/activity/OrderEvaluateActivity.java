/*
 * Hosts the order evaluation form and collects the pictures picked for it. fetchData only sets the
 * title. Images come back through onActivityResult, are kept in selectedMedia, and are pushed to
 * the view delegate's picture helper when one exists.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.OrderEvaluateView;

import java.util.List;

@Route(name = "商品订单界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = OrderEvaluateView.class)
public class OrderEvaluateActivity extends ActivityPresenter<OrderEvaluateView> {

    // Each successful picker result replaces this list as a whole; it stays null until the first
    // result arrives.
    public List<LocalMedia> selectedMedia;

    @Override
    public void fetchData() {
        viewDelegate.setTopBarTitle();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so the previous selection stays
        // in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // The helper may not exist yet; in that case the selection is only stored here.
                if (viewDelegate.pictureHelper != null) {
                    viewDelegate.pictureHelper.notifyChanged(selectedMedia);
                }
            }
        }
    }
}
