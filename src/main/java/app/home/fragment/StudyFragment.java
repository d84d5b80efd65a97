package app.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.statusbar.StatusBarHelper;
import app.util.StatusBarUtil;

public class StudyFragment extends AppDelegate {

    public ScrollIndicatorView indicator;
    public CustomViewPager viewPager;
    public ImageView bgImage;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_study;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Order matters: the status bar is made transparent first, then set to a non-dark font.
        StatusBarUtil.setTransparent(getActivity());
        StatusBarHelper.with(getActivity()).setDarkFont(false);
        indicator = get(ViewIds.indicator);
        viewPager = get(ViewIds.viewPager);

        CardView cardView = get(ViewIds.cardView);
        bgImage = get(ViewIds.ivBg);
    }


    @Override
    public void initEvents() {
        setOnClickListener((view) -> {
            // The back button closes the host activity, not only this view.
            if (view.getId() == ViewIds.btnBack) {
                getActivity().finish();
            }
        }, ViewIds.btnBack);
    }
}
