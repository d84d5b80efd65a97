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

import f.a0.a.i.a_2;
import f.s.a.s.e_2;
import f.s.a.s.k_2;
import f.s.a.s.l_2;
import app.banner.BannerHolder;
import app.banner.BannerHolderCreator;
import app.ViewIds;
import app.LayoutIds;
import app.DrawableIds2;
import app.ColorIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Mall page with a banner, an indicator with a pager, and a message button.
 */
public class ShoppingMallDelegate extends AppDelegate {
    public QMUITopBar topBar;
    public  ScrollIndicatorView indicator;
    public  CustomViewPager viewPager;


    public BannerViewPager<String, BannerHolder> bannerView;
    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_shopping_mall;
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
        k_2.b(getActivity());
         LinearLayout titleLayout = get(ViewIds.titleView);
        StatusBarHeightView statusBarHeightView = get(ViewIds.statusBarView);
        topBar = get(ViewIds.topBar);
        CollapsingToolbarLayout toolbarLayout = get(ViewIds.toolbar_layout);
        indicator = get(ViewIds.indicator);
        AppBarLayout appBarLayout = get(ViewIds.appbar);
        viewPager = get(ViewIds.viewPager);
        bannerView = get(ViewIds.bannerView);
        // Both setup methods use views fetched above, so they must run after those get calls.
        setupBanner();
        setupTopBar();
    }

    public final void setupBanner() {
        // Height is width / 2.5, rounded up. A width of 1000 gives 400, and 1001 gives 401 because
        // 400.4 rounds up.
        final int width = (int) (e_2.f(getActivity()) - e_2.a(getActivity(), 40));
        final int height = (int) Math.ceil(width / 2.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
        layoutParams.gravity = Gravity.CENTER;
        // The top margin comes from a negative argument.
        layoutParams.topMargin = a_2.a(-75.0F);
        bannerView.setLayoutParams(layoutParams);
        BannerViewPager<String, BannerHolder> mVp = bannerView;
        mVp.b(a_2.a(6f));
        mVp.d(500);
        mVp.c(a_2.a(10f));
        mVp.a(getActivity().getColor(ColorIds.white_color_80), getActivity().getColor(ColorIds.white_color));
        mVp.b(a_2.a(3f), a_2.a(3.5f));
        mVp.a(getActivity().getLifecycle());
        mVp.a(new BannerHolderCreator(ImageView.ScaleType.CENTER_CROP));
        mVp.a((position) -> {});
        // Called last, after every other option on mVp is set.
        mVp.a();
    }

    public final void setupTopBar() {
        // The back icon closes the activity.
        topBar.a(DrawableIds2.icon_back_black, l_2.a()).setOnClickListener(v -> getActivity().finish());
        topBar.b("积分商城");
    }

    /**
     * choiceBanners must not be null. Only the image paths are kept, in list order, and an empty
     * list still goes to the banner.
     */
    public void showBanners( List<CommBanner> choiceBanners) {
        List<String> banners = new ArrayList<>();
        for (int i=0; i<choiceBanners.size(); i++){
            banners.add(choiceBanners.get(i).getImg_path());
        }
        bannerView.b(banners);
    }
}
