/*
 * Holds the study screen's tab indicator, pager and background image for other code to fill, sets
 * the status bar mode, and finishes the host activity when the back button is tapped.
 */
package app.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;

import app.resource.ResourceIds;
import app.resource.ViewIds;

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
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        indicator = get(ViewIds.indicator);
        viewPager = get(ViewIds.viewPager);

        CardView cardView = get(ViewIds.cardView);
        bgImage = get(ViewIds.ivBg);
    }


    @Override
    public void initEvents() {
        // Only btnBack is registered, so no other id reaches this handler.
        setOnClickListener((view) -> {
            if (view.getId() == ViewIds.btnBack) {
                getActivity().finish();
            }
        }, ViewIds.btnBack);
    }
}
