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
 * Coupon screen with a tab indicator over a paged view.
 */
public class CouponView extends AppDelegate {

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
        return LayoutIds.activity_coupon;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtil.setup(getActivity());
        // Looked up here, not bound, so unbind() never clears these two fields.
        indicatorView = get(ViewIds.indicator);
        viewPager = get(ViewIds.viewPager);

        initTopBar();
        initIndicator();
    }

    public final void initTopBar() {
        topBar.b("优惠券");
        topBar.a(DrawableIds2.icon_back_black, IconUtils.newViewId()).setOnClickListener(v -> getActivity().finish());
    }

    public final void initIndicator() {
        // Only one page on each side of the current one stays alive; pages farther away are
        // rebuilt when reached.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setScanScroll(true);
        a_2 transitionListener = new a_2();
        // Uses the same green and black pair as CourseOrderView.
        transitionListener.a(Color.parseColor("#02C668"), Color.parseColor("#000000"));
        indicatorView.setOnTransitionListener(transitionListener);
    }
}
