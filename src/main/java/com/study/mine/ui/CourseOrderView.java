/*
 * Delegate for a tabbed course order screen. The binding fills the three annotated fields
 * beforehand. initWidget applies light status bar mode, finds the indicator and pager by id, then
 * sets the top bar's title and back button and the indicator's text colours. Order matters because
 * initIndicator dereferences the fields that findView fills.
 */
package com.study.mine.ui;

import android.graphics.Color;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;
import com.study.base.widget.StatusBarHeightView;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class CourseOrderView extends AppDelegate {

    @BindView(ViewIds.titleView)
    public LinearLayout titleView;
    @BindView(ViewIds.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    public ScrollIndicatorView indicatorView;
    public CustomViewPager viewPager;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_course_order;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        findView();

        initTopBar();
        initIndicator();
    }

    /**
     * Plain lookups through the delegate's get, outside the ButterKnife binding, so unbind does
     * not clear these two fields.
     */
    private void findView() {
        indicatorView = get(ViewIds.indicator);
        viewPager = get(ViewIds.viewPager);
    }

    public final void initTopBar() {
        topBar.setTitle("课程订单");
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
    }

    public final void initIndicator() {
        // Keeps three pages alive on each side of the current one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScanScroll(true);
        OnTransitionTextListener transitionListener = new OnTransitionTextListener();
        // Same colour pair as the coupon screen: 02C668 for selected tab text, black for the rest.
        transitionListener.setColor(Color.parseColor("#02C668"), Color.parseColor("#000000"));
        indicatorView.setOnTransitionListener(transitionListener);
    }
}
