package com.study.mine.ui;

import android.graphics.Color;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;

import app.ui.drawables.util.IconUtils;
import app.ui.drawables.util.StatusBarUtil;
import app.mine.core.DrawableIds2;
import app.mine.core.LayoutIds;

public class CommodityAfterSaleDetailsView extends AppDelegate {
    @BindView
    public QMUITopBar topBar;

    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_commodity_aftersale_details;
    }

    /**
     * The title is not set in initWidget; callers set it through this method.
     */
    public void setDetailsTitle(){
        topBar.b("退款详情");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtil.setLightMode(getActivity());
        topBar.a(DrawableIds2.icon_back_black, IconUtils.generateViewId()).setOnClickListener(view -> getActivity().finish());
        // The value passed is fully transparent, with alpha 0.
        topBar.b(Color.parseColor("#00000000"));
    }
}
