package com.study.mine.ui;

import android.graphics.Color;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;

import f.u.a.a.d.a_2;
import app.mine.res.DrawableIds2;
import app.mine.res.LayoutIds;
import app.mine.res.ViewIds;
import app.base.common.util.DensityUtil;
import app.base.common.util.IconUtils;
import app.base.common.util.StatusBarUtil;

/**
 * Order list screen with an indicator bar over a paged view.
 */
public class CommodityOrderView extends AppDelegate {

    @BindView
    public QMUITopBar topBar;
    public ScrollIndicatorView indicatorView;
    public CustomViewPager viewPager;

    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_commodity_order;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtil.setup(getActivity());
        // indicatorView and viewPager are looked up here, not bound, so they must exist before
        // initIndicator runs.
        findView();

        initTopBar();
        initIndicator();
    }

    private void findView() {
        indicatorView = get(ViewIds.indicator);
        viewPager = get(ViewIds.viewPager);
    }

    public final void initTopBar() {
        topBar.b("我的订单");
        // "#00000000" parses as ARGB with alpha 0, a fully transparent color.
        topBar.b(Color.parseColor("#00000000"));
        topBar.a(DrawableIds2.icon_back_black, IconUtils.newViewId()).setOnClickListener(v -> getActivity().finish());
    }

    public final void initIndicator() {
        // A limit of 5 keeps up to five pages on each side of the current one alive instead of
        // rebuilding them on swipe.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setScanScroll(true);
        a_2 scrollBar = new a_2(getActivity(), Color.parseColor("#FFFFA000"), DensityUtil.dp2px(getActivity(), 3));
        scrollBar.c(DensityUtil.dp2px(getActivity(), 35));
        indicatorView.setScrollBar(scrollBar);
        f.u.a.a.e.a_2 transitionListener = new f.u.a.a.e.a_2();
        // Same orange as the scroll bar, so the tab color and the bar color match.
        transitionListener.a(Color.parseColor("#FFFFA000"), Color.parseColor("#FF333333"));
        indicatorView.setOnTransitionListener(transitionListener);
    }
}
