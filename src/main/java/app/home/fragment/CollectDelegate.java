package app.home.fragment;

import android.graphics.Color;
import android.widget.ImageView;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import ui.drawables.util.DensityUtil;

import f.u.a.a.d.a_2;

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
        viewPager.setScroll(false);

        // The scroll bar uses the same amber as the first transition colour below. The 2 dp and 25
        // dp sizes are converted to pixels for the current screen density.
        a_2 colorSB = new a_2(getActivity(), Color.parseColor("#FFFFA000"), DensityUtil.dipToPx(getActivity(), 2));
        colorSB.c(DensityUtil.dipToPx(getActivity(), 25));
        indicator.setScrollBar(colorSB);
        f.u.a.a.e.a_2 transition = new f.u.a.a.e.a_2();
        // The first colour matches the scroll bar. The second is the dark grey used for text
        // elsewhere in this package.
        transition.a(Color.parseColor("#FFFFA000"), Color.parseColor("#FF333333"));
        indicator.setOnTransitionListener(transition);
    }
}
