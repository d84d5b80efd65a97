/*
 * Drives the home screen's views: a rounded banner carousel, a two-column grid of series, a
 * horizontal strip of point-zone videos and a set of entry buttons. initWidget looks up the views,
 * sizes the banner and the grid cells and creates the grid adapter, so it must run before
 * initEvents and before the setters that feed in data. Each click either opens an H5 page through
 * openWebPage, which builds the URL from the stored user's phone and token, or starts an activity.
 * Many activity routes first check for a token and a nickname and send the user to login when
 * either is missing.
 */
package app.home.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratro.home.activity.AlphabetActivity;
import com.alratro.home.activity.AudioActivity;
import com.alratro.home.activity.ExcellentCourseActivity;
import com.alratro.home.activity.FrecklesWebViewActivity;
import com.alratro.home.activity.FreeZoneActivity;
import com.alratro.home.activity.PointViewZoneActivity;
import com.alratro.home.activity.PointZonePlayActivity;
import com.alratro.home.activity.ScanCodeReadActivity;
import com.alratro.home.activity.VideoDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.comm.activity.H5Activity;
import com.study.base.model.CommBanner;
import com.study.base.model.HomeSeriesList;
import com.study.base.model.InitData;
import com.study.base.model.PointZoneList;
import com.study.base.model.UserInfo;
import com.study.base.themvp.view.AppDelegate;
import com.zhpan.bannerview.BannerViewPager;

import app.banner.BannerHolder;
import app.banner.BannerHolderCreator;
import app.calendar.GlideImageLoader;
import app.calendar.LoginNavigator;
import com.study.base.R;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.adapter.FreeZoneAdapter;
import com.study.base.store.TokenStore;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhpan.bannerview.utils.BannerUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends AppDelegate {

    /**
     * Carousel of image URLs. Its pages line up index for index with banners, and the page click
     * listener relies on that.
     */
    public BannerViewPager<String, BannerHolder> bannerView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FreeZoneAdapter seriesAdapter;
    public LinearLayout videoLayout;
    /**
     * Stored by setBanners so that a page click can look up its target. It stays null until then,
     * and clicks made before that are ignored.
     */
    public List<CommBanner> banners = null;
    /**
     * Set only through setInitData. The alphabet button does nothing while this is still null.
     */
    public InitData initData = null;

    public final void initBanner() {
        // The banner is 44dp narrower than the screen with a 2.5:1 aspect ratio, and the height is
        // rounded up. On a 1080px screen at density 3 that gives 1080 − 132 = 948 wide and
        // ceil(379.2) = 380 high.
        int bannerWidth = QMUIDisplayHelper.getScreenWidth(getActivity()) - QMUIDisplayHelper.dp2px(getActivity(), 44);
        int bannerHeight = (int) Math.ceil((bannerWidth / 2.5));
        LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(bannerWidth, bannerHeight);
        bannerLayoutParams.gravity = Gravity.CENTER;
        bannerView.setLayoutParams(bannerLayoutParams);
        bannerView.setRoundCorner(BannerUtils.dp2px(6.0F));
        bannerView.d(500);
        bannerView.c(BannerUtils.dp2px(10.0F));
        bannerView.setIndicatorSliderColor(getActivity().getColor(R.color.white_color_80), getActivity().getColor(R.color.white_color));
        bannerView.setIndicatorSliderRadius(BannerUtils.dp2px(3.0F), BannerUtils.dp2px(3.5F));
        bannerView.setLifecycleRegistry(getActivity().getLifecycle());
        bannerView.setHolderCreator(new BannerHolderCreator(ImageView.ScaleType.CENTER_CROP));
        // Target type 1 opens the banner's own URL in H5Activity, but only when that URL is
        // non-empty. Type 2 opens web page 1. Any other type does nothing.
        bannerView.setOnPageClickListener((position) -> {
            if (banners != null) {
                if (banners.get(position).getTarget_type() == 1 && !TextUtils.isEmpty(banners.get(position).getUrl())) {
                    H5Activity.launch(getActivity(), banners.get(position).getTitle(), banners.get(position).getUrl());
                    return;
                }
                if (banners.get(position).getTarget_type() == 2) {
                    openWebPage(1);
                }
            }
        });
        bannerView.create();
    }

    // Opens the H5 page selected by type, passing the user's login data
    public final void openWebPage(int type) {
        // Without a stored user, mobile and token stay empty and are still sent as empty query
        // values.
        String url = "";
        String mobile = "";
        String token = "";
        UserInfo userInfo = TokenStore.getUserInfo();
        if (null != userInfo) {
            mobile = userInfo.getPhone();
            token = userInfo.getToken();
        }
        // Every page gets the status bar height in pixels. Types 3 and 5 add a fixed id, and type
        // 3 uses the same page as type 1.
        if (type == 1) {
            url = "https://h5.storyland.example/Peerless/index.html?mobile=" + mobile + "&token=" + token
                    + "&statusHeight=" + QMUIDisplayHelper.getStatusBarHeight(getActivity());
        } else if (type == 2) {
            url = "https://h5.storyland.example/Peerless/details.html?type=2&mobile=" + mobile + "&token=" + token
                    + "&statusHeight=" + QMUIDisplayHelper.getStatusBarHeight(getActivity());
        } else if (type == 3) {
            url = "https://h5.storyland.example/Peerless/index.html?mobile=" + mobile + "&token=" + token + "&statusHeight="
                    + QMUIDisplayHelper.getStatusBarHeight(getActivity()) + "&id=16";
        } else if (type == 4) {
            url = "https://h5.storyland.example/Peerless/courseArea.html?mobile=" + mobile + "&token=" + token + "&statusHeight="
                    + QMUIDisplayHelper.getStatusBarHeight(getActivity());
        } else if (type == 5) {
            url = "https://h5.storyland.example/Peerless/listEntry.html?mobile=" + mobile + "&token=" + token + "&statusHeight="
                    + QMUIDisplayHelper.getStatusBarHeight(getActivity()) + "&id=" + 37;
        }
        FrecklesWebViewActivity.start(getActivity(), url);
    }

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_home;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        LinearLayout lyCommodity = get(ViewIds.lyCommodity);
        bannerView = get(ViewIds.bannerView);
        refreshLayout = get(ViewIds.mSmartRefreshLayout);
        recyclerView = get(ViewIds.mRecyclerView);
        View btnEnglishFamily = get(ViewIds.btnEnglishFamily);
        View btnAlphabet = get(ViewIds.btnAlphabet);
        View btnBrothersAndSisters = get(ViewIds.btnSiblings);
        videoLayout = get(ViewIds.lyVideo);
        initBanner();


        // Each grid cell is half the screen minus 10dp wide, and its height is the width divided
        // by 1.6632…, rounded up, minus another 10dp. At 1080px and density 3: 540 − 30 = 510
        // wide, ceil(306.6) = 307, then 307 − 30 = 277 high.
        int iconWidth = QMUIDisplayHelper.getScreenWidth(getActivity()) / 2 - QMUIDisplayHelper.dp2px(getActivity(), 10);
        int iconHeight = (int) Math.ceil(iconWidth / 1.6632124352331605);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight - QMUIDisplayHelper.dp2px(getActivity(), 10));

        // Two columns, to match the half-screen cell width computed above.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter receives the computed params for laying out its items.
        seriesAdapter = new FreeZoneAdapter(layoutParams);
        recyclerView.setAdapter(seriesAdapter);


    }

    @Override
    public void initEvents() {


        // One listener serves every id in the list passed below. A new button needs its id added
        // to that list as well as a branch here.
        setOnClickListener((view) -> {

            // The web-page buttons, the alphabet button and the video "more" link can all be used
            // without logging in.
            if (view.getId() == ViewIds.btnEnglishFamily || view.getId() == ViewIds.btnEnglishFamily1) {
                openWebPage(1);
            } else if (view.getId() == ViewIds.btnSiblings) {
                openWebPage(3);
            } else if (view.getId() == ViewIds.btnLittleMatch) {
                openWebPage(5);
            } else if (view.getId() == ViewIds.btnAlphabet) {
                if (null == initData) {
                    return;
                }

                // The alphabet screen opens only when the unlock status is 1 and a token is
                // stored. Every other case, including a logged-out user, shows web page 2.
                if (initData.getXg_unlock_status() == 1) {
                    UserInfo userInfo = TokenStore.getUserInfo();
                    if (null != userInfo && !TextUtils.isEmpty(userInfo.getToken())) {
                        AlphabetActivity.launch(getActivity(), true);
                    } else {
                        openWebPage(2);
                    }
                } else {
                    openWebPage(2);
                }

            } else if (view.getId() == ViewIds.btnMore) {
                openWebPage(4);
            } else if (view.getId() == ViewIds.tvVideoMore) {
                PointViewZoneActivity.start((Context) getActivity());
            } else {
                // Every route below needs a stored user with both a token and a nickname.
                // Otherwise the login screen opens and nothing else happens.
                UserInfo userInfo = TokenStore.getUserInfo();
                if (null == userInfo || TextUtils.isEmpty(userInfo.getToken()) || TextUtils.isEmpty(userInfo.getNick_name())) {
                    LoginNavigator.getInstance().navigateToLogin(getActivity());
                    return;
                }

                if (view.getId() == ViewIds.tvShoppingMallMore) {
                    // Navigates by path string through ARouter, so the path must match a
                    // registered destination.
                    ARouter.getInstance().build("/home/activity_shopping_mall").navigation();
                } else if (view.getId() == ViewIds.btnService) {
                    ARouter.getInstance().build("/home/activity_service").navigation();
                } else if (view.getId() == ViewIds.btnHhj) {
                    ARouter.getInstance().build("/mine/activity_honghj").navigation();

                } else if (view.getId() == ViewIds.btnGsJpk) {
                    ExcellentCourseActivity.start((Context) getActivity());
                } else if (view.getId() == ViewIds.btnFree || view.getId() == ViewIds.btnMoreFree) {
                    FreeZoneActivity.start((Context) getActivity());
                } else if (view.getId() == ViewIds.btnExclusive) {
                    ScanCodeReadActivity.start((Context) getActivity());
                }
            }
        }, ViewIds.tvShoppingMallMore, ViewIds.btnService, ViewIds.btnHhj, ViewIds.btnGsJpk, ViewIds.btnFree,
                ViewIds.btnMoreFree, ViewIds.btnExclusive, ViewIds.btnEnglishFamily, ViewIds.btnAlphabet,
                ViewIds.tvVideoMore, ViewIds.btnSiblings, ViewIds.btnEnglishFamily1, ViewIds.btnMore,
                ViewIds.btnLittleMatch);


        // Applies the same login rule as the button handler. The tapped item is then read back
        // from the adapter's data, and its id is passed to the audio screen.
        seriesAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserInfo userInfo = TokenStore.getUserInfo();
            if (null == userInfo || TextUtils.isEmpty(userInfo.getToken()) || TextUtils.isEmpty(userInfo.getNick_name())) {
                LoginNavigator.getInstance().navigateToLogin(getActivity());
                return;
            }

            HomeSeriesList homeSeriesList = (HomeSeriesList) adapter.getData().get(position);

            AudioActivity.launch(getActivity(), homeSeriesList.getId());

        });


    }

    public void setBanners(List<CommBanner> banners) {
        this.banners = banners;
        // URLs are collected in list order, so carousel page i still corresponds to
        // banners.get(i).
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            urls.add(banners.get(i).getImg_path());
        }
        bannerView.refreshData(urls);
    }


    public void showSeries(List<HomeSeriesList> homeSeriesLists) {
        // Ends any pull-to-refresh still in progress before the grid's data is replaced.
        refreshLayout.finishRefresh();
        seriesAdapter.setNewData(homeSeriesLists);
    }

    public void setInitData(InitData initData) {
        // A null value is ignored, so the last data received stays in place.
        if (null == initData) {
            return;
        }
        this.initData = initData;
    }

    public void showPointZone(PointZoneList pointZone) {

        // Clearing first keeps repeated calls from stacking duplicate items in the strip.
        videoLayout.removeAllViews();

        List<PointZoneList.ListBean> pointZoneList = pointZone.getList();

        for (int i = 0; i < pointZoneList.size(); i++) {
            View itemView = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_video, null);

            // The first item gets 20dp of left padding, the last item 10dp of right padding and
            // the rest none. With a single item, only the left padding applies, because i == 0 is
            // checked first.
            if (i == 0) {
                itemView.setPadding(QMUIDisplayHelper.dp2px(getActivity(), 20), 0, 0, 0);
            } else {
                if (i == pointZoneList.size() - 1) {
                    itemView.setPadding(0, 0, QMUIDisplayHelper.dp2px(getActivity(), 10), 0);
                } else {
                    itemView.setPadding(0, 0, 0, 0);
                }
            }
            ImageView ivPic = itemView.findViewById(ViewIds.ivPic);
            TextView tvName = itemView.findViewById(ViewIds.tvName);
            GlideImageLoader.loadImage(getActivity(), pointZoneList.get(i).getPic(), 0, ivPic);
            tvName.setText(pointZoneList.get(i).getTitle());
            videoLayout.addView(itemView);
            // The click lambda needs an effectively final copy of the loop index.
            int finalI = i;
            itemView.setOnClickListener((v) -> {
                // Bought videos go straight to playback. The others go to their details screen.
                if (pointZoneList.get(finalI).isIs_buy()) {
                    PointZonePlayActivity.start(getActivity(), pointZoneList.get(finalI).getId());
                } else {
                    VideoDetailsActivity.start(getActivity(), pointZoneList.get(finalI).getId());
                }
            });
        }
    }
}
