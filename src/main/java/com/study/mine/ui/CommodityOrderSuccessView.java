/*
 * Screen delegate shown after an order is placed: it supplies the layout id, gives the top bar a
 * back button and wires two buttons by id. The top-bar back button and the btnBack view both run
 * the same two steps: finish the current activity, then call BaseApplication's
 * finishRecentActivities with a count of 2.
 */
package com.study.mine.ui;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.app.BaseApplication;
import com.study.base.themvp.view.AppDelegate;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class CommodityOrderSuccessView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_commodity_order_success;
    }

    @Override
    public void initEvents() {
        // One listener is registered for both ids and branches on the clicked view's id.
        setOnClickListener(v -> {
            if( v.getId() == ViewIds.btnBack ) {
                getActivity().finish();
                BaseApplication.getInstance().finishRecentActivities(2);
            } else if( v.getId() == ViewIds.btnSeeOrder ) {

            }
        }, ViewIds.btnBack, ViewIds.btnSeeOrder);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v->{
            getActivity().finish();
            BaseApplication.getInstance().finishRecentActivities(2);
        });
    }

    /**
     * The title is set only when a caller invokes this; initWidget leaves the bar untitled.
     */
    public void showPaySuccessTitle() {
        topBar.setTitle("支付成功");
    }
}
