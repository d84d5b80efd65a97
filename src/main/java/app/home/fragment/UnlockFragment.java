/*
 * Sets up a tab indicator over a pager whose swiping is disabled. The indicator gets a bar 2dp
 * high and 25dp wide, and tab text that shifts between the bar's color and a second color as the
 * selected tab changes.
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

public class UnlockFragment extends AppDelegate {

    public ScrollIndicatorView indicator;
    public CustomViewPager viewPager;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_unlock;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        indicator = get(ViewIds.indicator);
        viewPager = get(ViewIds.viewPager);
        ImageView bgImage = get(ViewIds.ivBg);

        // Swiping on the pager is turned off.
        viewPager.setScanScroll(false);


        // The last argument is the bar's height. setWidth then fixes the bar at 25dp wide.
        ColorBar scrollBar = new ColorBar(getActivity(), Color.parseColor("#FFFFA000"), QMUIDisplayHelper.dp2px(getActivity(), 2));
        scrollBar.setWidth(QMUIDisplayHelper.dp2px(getActivity(), 25));
        indicator.setScrollBar(scrollBar);
        OnTransitionTextListener transitionListener = new OnTransitionTextListener();
        // The first color applies to the selected tab and matches the bar. The second applies to
        // all other tabs.
        transitionListener.setColor(Color.parseColor("#FFFFA000"), Color.parseColor("#FF333333"));
        indicator.setOnTransitionListener(transitionListener);

    }
}
