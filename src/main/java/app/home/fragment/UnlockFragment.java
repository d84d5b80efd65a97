package app.home.fragment;

import android.graphics.Color;
import android.widget.ImageView;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.util.DensityUtil;
import f.u.a.a.d.a_2;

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

        // Both scroll flags on the pager are turned off.
        viewPager.setScanScroll(false);
        viewPager.setScroll(false);


        // The bar color is the same value as the first color given to the transition listener
        // below, so change both together.
        a_2 scrollBar = new a_2(getActivity(), Color.parseColor("#FFFFA000"), DensityUtil.dp(getActivity(), 2));
        scrollBar.c(DensityUtil.dp(getActivity(), 25));
        indicator.setScrollBar(scrollBar);
        f.u.a.a.e.a_2 transitionListener = new f.u.a.a.e.a_2();
        transitionListener.a(Color.parseColor("#FFFFA000"), Color.parseColor("#FF333333"));
        indicator.setOnTransitionListener(transitionListener);

    }
}
