/*
 * Builds and fills a course tutorial screen on top of AppDelegate. initWidget looks up the views
 * by id into the public fields, then sets up the top bar, banner, course list and date texts in
 * that order. initEvents wires the animated image to open a video player, and showCourseList later
 * pushes loaded data into the banner and list and ends the pull-to-refresh. The fields are the
 * shared state, so initEvents and the show methods need initWidget to have run first, or they
 * dereference null views.
 */
package app.tutorial;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.asset.activity.CommVideoPlayActivity;
import com.study.base.model.CourseList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;
import com.zhpan.bannerview.BannerViewPager;

import com.study.base.R;
import app.res.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter.CourseAdapter;
import app.banner.BannerHolder;
import app.banner.BannerHolderCreator;
import app.calendar.GlideImageLoader;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zhpan.bannerview.utils.BannerUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TutorialsDelegate extends AppDelegate {

    /**
     * These are public so code outside the delegate can reach the views; each stays null until
     * initWidget, directly or through the init methods it calls, assigns it.
     */
    public QMUITopBar topBar;
    public BannerViewPager<String, BannerHolder> bannerView;
    public RecyclerView courseRecyclerView;
    public CourseAdapter courseAdapter;
    public ImageView tutorialsImage;
    public SmartRefreshLayout refreshLayout;
    public TextView dayText,monthWeekText;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_tutorials;
    }

    @Override
    public void initEvents() {
        tutorialsImage.setOnClickListener(v -> {
            CommVideoPlayActivity.launch(getActivity(), "", 0L);

        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        LinearLayout titleView = get(ViewIds.titleView);
        StatusBarHeightView statusBarView = get(ViewIds.statusBarView);
        topBar = get(ViewIds.topBar);
        bannerView = get(ViewIds.bannerView);
        dayText = get(ViewIds.tvDay);
        monthWeekText = get(ViewIds.tvMonthWeek);
        refreshLayout = get(ViewIds.mSmartRefreshLayout);
        courseRecyclerView = get(ViewIds.mCourseRecyclerView);
        RecyclerView mChoiceRecyclerView = get(ViewIds.mChoiceRecyclerView);
        tutorialsImage = get(ViewIds.ivTutorials);
        GlideImageLoader.loadGifImage(getActivity(), DrawableIds.home_tr_1, 0,tutorialsImage);

        // These calls come after every lookup above because each one reads fields assigned there;
        // for example, initBanner uses bannerView.
        initTopBar();
        initBanner();
        initCourseList();
        initDate();
    }

    public final void initTopBar(){
        topBar.setTitle("示例学堂");
        // The drawable id is written fully qualified because the imported DrawableIds name refers
        // to app.res.DrawableIds, a different class.
        ImageButton mImageButton = topBar.addLeftImageButton(ui.drawables.DrawableIds.icon_back_black, QMUIViewHelper.generateViewId());
        // The same value from QMUIDisplayHelper.dp2px with 20 pads the left and right sides. Top and bottom padding
        // stay 0.
        mImageButton.setPadding(QMUIDisplayHelper.dp2px(getActivity(), 20), 0, QMUIDisplayHelper.dp2px(getActivity(), 20), 0);
        // -2 and -1 are the Android constants WRAP_CONTENT and MATCH_PARENT, so the button is as
        // wide as its icon plus padding and as tall as its parent.
        mImageButton.setLayoutParams(new RelativeLayout.LayoutParams(-2, -1));

        mImageButton.setOnClickListener(v -> {
            // Closes the activity that hosts this delegate.
            getActivity().finish();
        });
    }

    public final void initBanner(){
        int width = QMUIDisplayHelper.getScreenWidth(getActivity());
        double density = 2.5;
        // The height is the screen width divided by 2.5, rounded up. A 1080 px wide screen gives
        // 432, and a 1081 px screen gives 432.4, which Math.ceil raises to 433.
        int height = (int) Math.ceil(width / density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        bannerView.setLayoutParams(params);

        bannerView.setRoundCorner(BannerUtils.dp2px(6.0F))
                .d(500)
                .setIndicatorSliderColor(getActivity().getColor(R.color.white_color_80), getActivity().getColor(R.color.white_color))
                .setIndicatorSliderRadius(BannerUtils.dp2px(3.0F), BannerUtils.dp2px(3.5F))
                .setLifecycleRegistry(getActivity().getLifecycle())
                .setHolderCreator(new BannerHolderCreator(ImageView.ScaleType.CENTER_CROP))
                .setOnPageClickListener(position -> {
                })
                .create();
    }

    public final void initDate(){
        //设置日期文字
        SimpleDateFormat day = new SimpleDateFormat("dd");
        SimpleDateFormat month = new SimpleDateFormat("MM");
        SimpleDateFormat week = new SimpleDateFormat("EEEE");
        // The dd and MM patterns zero-pad, so the fifth day shows as 05; EEEE gives the full
        // weekday name in the device's default locale.
        dayText.setText(day.format(new Date()));
        // The month and the weekday share one TextView, separated by a line break after the month
        // suffix 月.
        monthWeekText.setText(month.format(new Date()) + "月\n" + week.format(new Date()));
    }

    public final void initCourseList(){
        courseRecyclerView.setNestedScrollingEnabled(false);
        //是否固定宽高ITEM
        courseRecyclerView.setHasFixedSize(true);
        courseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseAdapter = new CourseAdapter();
        // ScaleInAnimation makes the adapter scale each item in as it first appears.
        courseAdapter.openLoadAnimation(new ScaleInAnimation());
        courseRecyclerView.setAdapter(courseAdapter);
    }


    /**
     * The banner is filled first, then the list, and finishRefresh() runs only after both are
     * updated. A null courseList throws before any view changes.
     */
    public void showCourseList(CourseList courseList){
        showSlides(courseList.getSlide());
        showCourses(courseList.getList());
        refreshLayout.finishRefresh();
    }

    public void showSlides(List<CourseList.SlideBean> slideList){
        List<String> strings = new ArrayList<>();
        // Only each slide's picture string is kept, in list order. An empty list gives the banner
        // empty data, and a null list throws at size() before the banner is touched.
        for (int i=0;i<slideList.size();i++){
            strings.add(slideList.get(i).getPic());
        }
        bannerView.refreshData(strings);
    }

    public void showCourses(List<CourseList.ListBean> courseList){
        // setNewData replaces the adapter's whole data set instead of appending to it.
        courseAdapter.setNewData(courseList);
    }

}
