/*
 * Hosts two tabs of unlocked items. The ScrollIndicatorView and CustomViewPager from
 * UnlockFragment are joined by an IndicatorViewPager. UnlockTabAdapter supplies the tab labels and
 * a fresh UnlockListFragment per page. The page position passed as 'tab_index' is the only thing
 * that tells each UnlockListFragment which module to request.
 */
package app.study.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.base.widget.CustomTextView;
import com.study.base.widget.CustomViewPager;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.fragment.UnlockFragment;
import com.common.base.mvp.MvpFragment;

@ViewBinderRouter(dataBinder = {}, viewDelegate = UnlockFragment.class)
@Route(path = "", name = "已解锁列表页")
public class UnlockTabFragment extends MvpFragment<UnlockFragment> {

    public IndicatorViewPager tabHelper;

    // A non-static inner class that reads the outer fragment's viewDelegate for its inflater. It
    // must be created only after that delegate is set, as it is in initView.
    public class UnlockTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public String[] titles;
        public LayoutInflater inflater;

        public UnlockTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // The array length gives the tab count, and each index becomes the page's 'tab_index'.
            titles = new String[]{"课程", "扫码读书"};
            inflater = LayoutInflater.from(viewDelegate.getActivity());
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused when given. The title is set on every call, so reuse
            // never shows a stale label.
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIds.view_tab_study_indicator_text, container, false);
            }
            CustomTextView textView = (CustomTextView) convertView.findViewById(ViewIds.tv_content);
            textView.setText(titles[position]);
            return convertView;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each call builds a new page carrying only its position: 0 leads to module 3 and 1 to
            // module 2 in UnlockListFragment.
            final Fragment fragment = new UnlockListFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt("tab_index", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void initView() {
        ScrollIndicatorView indicator = viewDelegate.indicator;
        CustomViewPager viewPager = viewDelegate.viewPager;
        tabHelper = new IndicatorViewPager(indicator, viewPager);
        // The child fragment manager keeps the page fragments owned by this fragment rather than
        // by the activity.
        FragmentManager fm = getChildFragmentManager();
        UnlockTabAdapter adapter = new UnlockTabAdapter(fm);
        tabHelper.setAdapter(adapter);
        // The limit of 3 exceeds the two tabs here.
        tabHelper.setPageOffscreenLimit(3);
    }
}
