/*
 * Delegate for a tabbed order list. It supplies the layout; initWidget then looks up the indicator
 * and pager, styles a transparent top bar with a back button, and sets the indicator's underline
 * and tab text colours. Only topBar comes through the ButterKnife binding. indicatorView and
 * viewPager are fetched by hand with get, so they stay null until initWidget runs.
 */
package com.study.mine.ui;

import android.graphics.Color;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class CommodityOrderView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    public ScrollIndicatorView indicatorView;
    public CustomViewPager viewPager;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_commodity_order;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // Must run before initIndicator, which dereferences both fields found here.
        findView();

        initTopBar();
        initIndicator();
    }

    private void findView() {
        indicatorView = get(ViewIds.indicator);
        viewPager = get(ViewIds.viewPager);
    }

    public final void initTopBar() {
        topBar.setTitle("我的订单");
        // The colour is ARGB with alpha 00, so the bar is fully transparent and the layout behind
        // it shows through.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
    }

    public final void initIndicator() {
        // Keeps up to five pages on each side of the current one alive, so switching among a
        // handful of tabs does not recreate them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setScanScroll(true);
        // The underline is opaque FFA000, 3 dp thick and 35 dp wide, with both sizes converted to
        // pixels for the current display.
        ColorBar scrollBar = new ColorBar(getActivity(), Color.parseColor("#FFFFA000"), QMUIDisplayHelper.dp2px(getActivity(), 3));
        scrollBar.setWidth(QMUIDisplayHelper.dp2px(getActivity(), 35));
        indicatorView.setScrollBar(scrollBar);
        OnTransitionTextListener transitionListener = new OnTransitionTextListener();
        // Selected tab text takes the underline colour and unselected text takes 333333.
        transitionListener.setColor(Color.parseColor("#FFFFA000"), Color.parseColor("#FF333333"));
        indicatorView.setOnTransitionListener(transitionListener);
    }
}
