/*
 * Delegate for a tabbed coupon screen with a titled top bar and a back button. The binding injects
 * titleView, statusBarView and topBar. initWidget looks up indicatorView and viewPager, so it must
 * run before initIndicator uses them. The indicator gets only a text colour transition and no
 * scroll bar.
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

public class CouponView extends AppDelegate {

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
        return ResourceIds.activity_coupon;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // These are looked up inline rather than in a separate find method, and they stay null if
        // initWidget is never called.
        indicatorView = get(ViewIds.indicator);
        viewPager = get(ViewIds.viewPager);

        initTopBar();
        initIndicator();
    }

    public final void initTopBar() {
        topBar.setTitle("优惠券");
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
    }

    public final void initIndicator() {
        // Keeps one page alive on each side of the current one.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setScanScroll(true);
        OnTransitionTextListener transitionListener = new OnTransitionTextListener();
        // Selected tab text uses 02C668 and unselected text is black.
        transitionListener.setColor(Color.parseColor("#02C668"), Color.parseColor("#000000"));
        indicatorView.setOnTransitionListener(transitionListener);
    }
}
