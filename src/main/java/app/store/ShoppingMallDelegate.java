/*
 * Builds the points mall screen: a rounded image banner pulled up into the header, a top bar with
 * a back button, and a message button that opens MessageActivity. initWidget looks up the views,
 * then configures the banner and the top bar. Later, showBanners feeds the banner the image paths
 * of the given entries.
 */
package app.store;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.study.base.model.CommBanner;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;
import com.study.base.widget.StatusBarHeightView;
import com.study.mine.activity.MessageActivity;
import com.zhpan.bannerview.BannerViewPager;

import com.zhpan.bannerview.utils.BannerUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import app.banner.BannerHolder;
import app.banner.BannerHolderCreator;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import ui.drawables.DrawableIds;
import com.study.mine.R;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMallDelegate extends AppDelegate {
    public QMUITopBar topBar;
    public  ScrollIndicatorView indicator;
    public  CustomViewPager viewPager;


    /**
     * Holds image path strings, which BannerHolder instances made by BannerHolderCreator display.
     */
    public BannerViewPager<String, BannerHolder> bannerView;
    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_shopping_mall;
    }

    @Override
    public void initEvents() {
        setOnClickListener(view -> {
            if (view.getId()==ViewIds.btnMsg){
                MessageActivity.start(getActivity());
            }
        },ViewIds.btnMsg);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
         LinearLayout titleLayout = get(ViewIds.titleView);
        StatusBarHeightView statusBarHeightView = get(ViewIds.statusBarView);
        topBar = get(ViewIds.topBar);
        CollapsingToolbarLayout toolbarLayout = get(ViewIds.toolbar_layout);
        indicator = get(ViewIds.indicator);
        AppBarLayout appBarLayout = get(ViewIds.appbar);
        viewPager = get(ViewIds.viewPager);
        bannerView = get(ViewIds.bannerView);
        // Both setup methods use fields assigned just above, so these calls must stay after the
        // lookups.
        setupBanner();
        setupTopBar();
    }

    public final void setupBanner() {
        // The banner spans the screen width less 40dp, at a 2.5:1 ratio with the height rounded
        // up. For example, a 1080px screen at density 3 gives a width of 1080 - 120 = 960 and a
        // height of ceil(384.0) = 384.
        final int width = (int) (QMUIDisplayHelper.getScreenWidth(getActivity()) - QMUIDisplayHelper.dp2px(getActivity(), 40));
        final int height = (int) Math.ceil(width / 2.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
        layoutParams.gravity = Gravity.CENTER;
        // The negative top margin moves the banner up by 75dp so it overlaps the view above it.
        layoutParams.topMargin = BannerUtils.dp2px(-75.0F);
        bannerView.setLayoutParams(layoutParams);
        BannerViewPager<String, BannerHolder> mVp = bannerView;
        mVp.setRoundCorner(BannerUtils.dp2px(6f));
        mVp.d(500);
        mVp.c(BannerUtils.dp2px(10f));
        mVp.setIndicatorSliderColor(getActivity().getColor(R.color.white_color_80), getActivity().getColor(R.color.white_color));
        mVp.setIndicatorSliderRadius(BannerUtils.dp2px(3f), BannerUtils.dp2px(3.5f));
        // Ties the banner to the activity lifecycle so the library can follow its lifecycle
        // events.
        mVp.setLifecycleRegistry(getActivity().getLifecycle());
        mVp.setHolderCreator(new BannerHolderCreator(ImageView.ScaleType.CENTER_CROP));
        mVp.setOnPageClickListener((position) -> {});
        // Called after all the setters so the banner is built with this configuration.
        mVp.create();
    }

    public final void setupTopBar() {
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("积分商城");
    }

    public void showBanners( List<CommBanner> choiceBanners) {
        List<String> banners = new ArrayList<>();
        // Keeps the banners in the given order and takes only each entry's image path; the page
        // click listener above ignores the position.
        for (int i=0; i<choiceBanners.size(); i++){
            banners.add(choiceBanners.get(i).getImg_path());
        }
        bannerView.refreshData(banners);
    }
}
