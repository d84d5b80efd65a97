package com.study.mine.ui;

import android.graphics.Color;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;
import com.study.base.widget.StatusBarHeightView;

import f.u.a.a.e.a_2;
import app.mine.res.DrawableIds2;
import app.mine.res.LayoutIds;
import app.mine.res.ViewIds;
import app.base.common.util.IconUtils;
import app.base.common.util.StatusBarUtil;

/**
 * Course-order screen with the same tab and pager setup as CouponView but a larger page limit.
 */
public class CourseOrderView extends AppDelegate {

    @BindView
    public LinearLayout titleView;
    @BindView
    public StatusBarHeightView statusBarView;
    @BindView
    public QMUITopBar topBar;
    public ScrollIndicatorView indicatorView;
    public CustomViewPager viewPager;

    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_course_order;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtil.setup(getActivity());
        // Must come before initIndicator, which uses both fields looked up here.
        findView();

        initTopBar();
        initIndicator();
    }

    private void findView() {
        indicatorView = get(ViewIds.indicator);
        viewPager = get(ViewIds.viewPager);
    }

    public final void initTopBar() {
        topBar.b("课程订单");
        topBar.a(DrawableIds2.icon_back_black, IconUtils.newViewId()).setOnClickListener(v -> getActivity().finish());
    }

    public final void initIndicator() {
        // Three pages on each side of the current one stay alive between swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScanScroll(true);
        a_2 transitionListener = new a_2();
        // Same colors as CouponView; change both together to keep the screens matching.
        transitionListener.a(Color.parseColor("#02C668"), Color.parseColor("#000000"));
        indicatorView.setOnTransitionListener(transitionListener);
    }
}
