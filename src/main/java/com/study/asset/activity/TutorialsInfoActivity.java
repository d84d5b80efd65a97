/*
 * Shows one course's details in three tab pages (catalogue, introduction and purchase notes), all
 * fed from a single course-info request. fetchData registers for events and copies the launch
 * intent's courseId into the delegate. It then builds the three fragments in a fixed order, binds
 * them to the indicator and view pager through TabAdapter, and starts the first load.
 * loadCourseInfo runs on that first load, on pull-to-refresh and on each refreshing RefreshEvent;
 * on success, showCourseInfo fans the result out to the delegate and every fragment. Tab i shows
 * fragments.get(i), so the fragment list and tabTitles must stay in the same order.
 */
package com.study.asset.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.study.asset.R;
import app.tutorial.TutorialDetailsDelegate;
import app.course.CatalogueFragment;
import app.course.CourseIntroFragment;
import app.course.PurchaseNoticeFragment;
import com.study.base.event.RefreshEvent;
import com.study.base.model.CourseInfo;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课程详情界面
 */
@ViewBinderRouter(dataBinder = {
}, viewDelegate = TutorialDetailsDelegate.class)
@Route(name = "课程详情界面", path = "/asset/activity_tutorials_details")
public class TutorialsInfoActivity extends ActivityPresenter<TutorialDetailsDelegate> {

    // The three page fragments are kept as fields so showCourseInfo can push new data into the
    // same instances the pager already shows.
    public CatalogueFragment catalogFragment;
    public CourseIntroFragment detailFragment;
    public PurchaseNoticeFragment purchaseFragment;
    // Set once in fetchData from the tablet check and read by TabAdapter when it styles each tab
    // label.
    public boolean padMode;
    public IndicatorViewPager tabLayoutHelper;
    // Index order is page order: 0 catalogue, 1 introduction, 2 purchase notes, matching
    // tabTitles.
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void fetchData() {
        // Paired with the unregister in onDestroy; without it onEvents would never receive
        // RefreshEvent posts.
        EventBus.getDefault().register(this);
        padMode = QMUIDeviceHelper.isTablet(viewDelegate.getActivity());

        // Must be set before loadCourseInfo, because the request reads courseId from the delegate;
        // start() supplies this extra.
        viewDelegate.courseId = getIntent().getStringExtra("courseId");

        catalogFragment = new CatalogueFragment();
        detailFragment = new CourseIntroFragment();
        purchaseFragment = new PurchaseNoticeFragment();

        // The add order fixes the page order and must match the tab titles.
        fragments.add(catalogFragment);
        fragments.add(detailFragment);
        fragments.add(purchaseFragment);

        tabLayoutHelper = new IndicatorViewPager(viewDelegate.indicator, viewDelegate.viewPager);
        FragmentManager supportFragmentManager = viewDelegate.getActivity().getSupportFragmentManager();
        TabAdapter adapter = new TabAdapter(supportFragmentManager);
        tabLayoutHelper.setAdapter(adapter);

        // Both request callbacks dismiss this indicator, whether the load succeeds or fails.
        showLoading();
        loadCourseInfo();

        // Pull-to-refresh reruns the same request; the spinner is finished in showCourseInfo on
        // success or in the error callback.
        viewDelegate.refreshLayout.setOnRefreshListener(refreshLayout -> loadCourseInfo());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Runs for each RefreshEvent posted while registered; a null event or one whose isRefresh is
    // false is ignored.
    @Subscribe
    public void onEvents(RefreshEvent event) {
        if (event != null && event.isRefresh()) {
            loadCourseInfo();
        }
    }

    // The "courseId" key written here must match the one fetchData reads.
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, TutorialsInfoActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    // Requests course info for the delegate's courseId with a fixed second argument of 3; the
    // response is unwrapped and moved onto the configured schedulers before either callback runs.
    // On failure it hides loading, stops the refresh spinner and shows the error.
    public final void loadCourseInfo() {
        HttpManager.getInstance().getMainRequest().getCourseInfo(viewDelegate.courseId, 3)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(courseInfo -> {
                    dismissLoading();
                    showCourseInfo(courseInfo);
                }, t -> {
                    dismissLoading();
                    viewDelegate.refreshLayout.finishRefresh();
                    ApiExceptionUtils.show(t);
                });
    }

    // The refresh spinner ends first, then the header is bound, then each fragment gets its slice:
    // the catalogue receives the table of contents, exchange flag and info, the introduction
    // receives the whole object, and purchase notes receive info's notes.
    public final void showCourseInfo(CourseInfo courseInfo) {
        viewDelegate.refreshLayout.finishRefresh();
        viewDelegate.bindCourse(courseInfo);
        catalogFragment.showCatalogue(courseInfo.getMulu(), courseInfo.getIs_exchange(), courseInfo.getInfo());
        detailFragment.setCourseInfo(courseInfo);
        purchaseFragment.setMessage(courseInfo.getInfo().getNotes());
    }

    // Inner class, so it reads the activity's fragments list and padMode directly.
    public class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public String[] tabTitles = {"课程目录", "课程详情", "购买须知"};
        public LayoutInflater inflater;

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

            inflater = LayoutInflater.from(viewDelegate.getActivity());
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused; a new one is inflated only when none is given,
            // without attaching it, since the indicator adds it itself.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.view_tab_comm_indicator_text, container, false);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.tv_content);
            textView.setText(tabTitles[position]);

            // On tablets the label size is replaced with the sp_6 dimension value.
            if (padMode) {
                textView.setTextSize(getResources().getDimension(R.dimen.sp_6));
            }
            return convertView;
        }

        @Override
        public int getCount() {
            // Three titles give three pages; this count must not exceed fragments.size() or
            // getFragmentForPage would go out of range.
            return tabTitles.length;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }
    }
}
