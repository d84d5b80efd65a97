/*
 * Sets up the collect screen's tab strip and view pager. It finds the indicator, the pager and a
 * background image, then styles the indicator with a colored bar and with text colors that change
 * as the selected tab changes. Only the views are prepared here; the owner of this delegate
 * supplies the pages and tabs.
 */
package app.home.fragment;

import android.graphics.Color;
import android.widget.ImageView;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;

import app.resource.ResourceIds;
import app.resource.ViewIds;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class CollectDelegate extends AppDelegate {

    public ScrollIndicatorView indicator;
    public CustomViewPager viewPager;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_collect;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        indicator = get(ViewIds.indicator);
        viewPager = get(ViewIds.viewPager);
        ImageView ivBg = get(ViewIds.ivBg);

        viewPager.setScanScroll(false);

        ColorBar colorSB = new ColorBar(getActivity(), Color.parseColor("#FFFFA000"), QMUIDisplayHelper.dp2px(getActivity(), 2));
        colorSB.setWidth(QMUIDisplayHelper.dp2px(getActivity(), 25));
        indicator.setScrollBar(colorSB);
        OnTransitionTextListener transition = new OnTransitionTextListener();
        // Selected tab text uses the same color as the bar, and unselected tabs use #FF333333.
        transition.setColor(Color.parseColor("#FFFFA000"), Color.parseColor("#FF333333"));
        indicator.setOnTransitionListener(transition);
    }
}
