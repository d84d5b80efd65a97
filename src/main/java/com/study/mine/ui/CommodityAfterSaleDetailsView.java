/*
 * Sets up the top bar of the after-sale details screen: light status bar, a back button that
 * finishes the activity, and a transparent background. The title stays empty until setDetailsTitle
 * is called.
 */
package com.study.mine.ui;

import android.graphics.Color;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.resource.ViewIds;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;

public class CommodityAfterSaleDetailsView extends AppDelegate {
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_commodity_aftersale_details;
    }

    public void setDetailsTitle(){
        topBar.setTitle("退款详情");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view -> getActivity().finish());
        // "#00000000" has zero alpha, so the bar is fully transparent and the layout behind it
        // shows through.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
    }
}
