/*
 * Drives the product detail screen: it binds views from the detail layout, wires the top bar, the
 * banner and the navigation clicks, and fills every section from the GoodsDetails passed to
 * bindGoods. A floating tab strip and the NestedScrollView stay in step both ways. Picking a tab
 * scrolls to the banner, the evaluation block or the detail block. Scrolling selects the tab whose
 * block is under the strip, and the scrolling flag stops the two listeners from feeding each
 * other. setupBanner runs from initWidget, so the banner is configured and created before
 * bindGoods later calls refreshData on it.
 */
package com.study.mine.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.study.base.app.BaseApplication;
import com.study.base.helper.PicturePreviewHelper;
import com.study.base.model.GoodsDetails;
import com.study.base.themvp.view.AppDelegate;
import com.study.mine.activity.CommodityEvaluateActivity;
import com.study.mine.activity.ShoppingCartActivity;
import com.study.mine.activity.ShoppingMallActivity;
import com.zhpan.bannerview.BannerViewPager;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.study.mine.R;
import com.zhpan.bannerview.utils.BannerUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import app.banner.BannerHolder;
import app.banner.BannerHolderCreator;
import app.calendar.GlideImageLoader;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import ui.drawables.DrawableIds;

import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

public class CommodityDetailsView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.titleView)
    public LinearLayout titleView;
    @BindView(ViewIds.lyTab)
    public LinearLayout lyTab;
    @BindView(ViewIds.goodsDetailsTabLayout)
    public TabLayout tabLayout;
    @BindView(ViewIds.lyEvaluate)
    public QMUIRoundLinearLayout lyEvaluate;
    @BindView(ViewIds.lyDetails)
    public QMUIRoundLinearLayout lyDetails;
    @BindView(ViewIds.lyInfo)
    public QMUIRoundLinearLayout lyInfo;
    @BindView(ViewIds.mScrollView)
    public NestedScrollView mScrollView;

    @BindView(ViewIds.tvCommodityDetails)
    public TextView tvCommodityDetails;
    @BindView(ViewIds.tvExpressPrice)
    public TextView tvExpressPrice;
    @BindView(ViewIds.tvCurrency)
    public TextView tvCurrency;
    @BindView(ViewIds.tvPrice)
    public TextView tvPrice;
    @BindView(ViewIds.lyOldPrice)
    public LinearLayout lyOldPrice;
    @BindView(ViewIds.tvOldPrice)
    public TextView tvOldPrice;
    @BindView(ViewIds.tvEvaluateNum)
    public TextView tvEvaluateNum;
    @BindView(ViewIds.ivUserAvatar)
    public QMUIRadiusImageView ivUserAvatar;
    @BindView(ViewIds.tvUserName)
    public TextView tvUserName;
    @BindView(ViewIds.tvEvaluateContent)
    public TextView tvEvaluateContent;
    @BindView(ViewIds.tvEvaluate)
    public TextView tvEvaluate;

    @BindView(ViewIds.tvSelectedSpec)
    public TextView tvSelectedSpec;
    @BindView(ViewIds.tvGoodsIntro)
    public TextView tvGoodsIntro;
    @BindView(ViewIds.tvIntegral)
    public QMUIRoundButton tvIntegral;
    @BindView(ViewIds.tvCartNum)
    public QMUIRoundButton tvCartNum;
    @BindView(ViewIds.btnAddCart)
    public SuperButton btnAddCart;
    @BindView(ViewIds.btnExchange)
    public SuperButton btnExchange;

    @BindView(ViewIds.bannerView)
    public BannerViewPager<String, BannerHolder> bannerView;
    /**
     * Shared by bindGoods, which refills it, and the banner's page click preview, which reads it
     * when the tap happens; the same list object is kept, so the preview always sees the latest
     * images.
     */
    public List<String> imageUrls = new ArrayList<>();

    /**
     * Tab position read in each scroll callback and compared with the target tab, so selectTab is
     * only called when the tab actually changes.
     */
    public int selectedTab = 0;
    /**
     * Set to true while the scroll listener selects a tab, so the resulting onTabSelected skips
     * its own smoothScrollTo and does not pull the view back; both listeners reset it to false.
     */
    public boolean scrolling = false;
    /**
     * Last product passed to bindGoods; null until then.
     */
    public GoodsDetails goodsDetails = null;
    public int selectedNum;
    public String selectedSpecId;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_commodity_details;
    }

    @Override
    public void initEvents() {
        // One listener shared by the four ids listed after the lambda, branching on the id of the
        // clicked view.
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.tvEvaluate) {
                CommodityEvaluateActivity.start((Context) getActivity());
            } else if (view.getId() == ViewIds.btnBack) {
                getActivity().finish();
            } else if (view.getId() == ViewIds.btnShoppingCart) {
                ShoppingCartActivity.start(getActivity());
            } else if( view.getId() == ViewIds.btnShoppingMallList){
                // If the mall list screen is already open, this screen is finished rather than
                // starting another copy of the mall screen; otherwise the mall screen is started.
                if (BaseApplication.getInstance().isActivityOpen(ShoppingMallActivity.class.getName())) {
                    getActivity().finish();
                } else {
                    ShoppingMallActivity.start((Context) getActivity());
                }
            }
        }, ViewIds.btnBack, ViewIds.tvEvaluate, ViewIds.btnShoppingCart ,ViewIds.btnShoppingMallList);


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a user tap scrolls: when the scroll listener selected this tab, scrolling
                // is true and the jump is skipped.
                if (!scrolling) {
                    switch (tab.getPosition()) {
                        case 0:
                            // Each target subtracts the strip height so the block's top lands just
                            // below the floating tab strip instead of underneath it.
                            mScrollView.smoothScrollTo(0, bannerView.getTop() - lyTab.getHeight());
                            break;
                        case 1:
                            mScrollView.smoothScrollTo(0, lyEvaluate.getTop() - lyTab.getHeight());
                            break;
                        case 2:
                            mScrollView.smoothScrollTo(0, lyDetails.getTop() - lyTab.getHeight());
                            break;
                    }
                }
                // Cleared on every selection so the next user tap scrolls again.
                scrolling = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Raised before any selectTab below so the onTabSelected it triggers does not
                // scroll.
                scrolling = true;
                selectedTab = tabLayout.getSelectedTabPosition();
                // The tab strip appears only past 100 px of scroll: scrollY 101 shows it, while
                // 100 or less hides it.
                if (scrollY > 100) {
                    lyTab.setVisibility(View.VISIBLE);
                } else {
                    lyTab.setVisibility(View.GONE);
                }

                // The tab is chosen by which block's strip-adjusted top has been passed. With
                // lyEvaluate at 800, lyDetails at 1500 and a 120 px strip, the limits are 680 and
                // 1380: scrollY 500 gives tab 0, 900 gives tab 1, and 1380 or more gives tab 2.
                if (scrollY < lyEvaluate.getTop() - lyTab.getHeight()) {
                    if (selectedTab != 0)
                        tabLayout.selectTab(tabLayout.getTabAt(0));
                } else if (scrollY >= lyEvaluate.getTop() - lyTab.getHeight() && scrollY < lyDetails.getTop() - lyTab.getHeight()) {
                    if (selectedTab != 1)
                        tabLayout.selectTab(tabLayout.getTabAt(1));
                } else if (scrollY >= lyDetails.getTop() - lyTab.getHeight()) {
                    if (selectedTab != 2)
                        tabLayout.selectTab(tabLayout.getTabAt(2));
                }
                // Reset after the sync so later tab taps scroll normally.
                scrolling = false;
            }
        });
    }


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        topBar.setTitle("商品详情");
        // Fully transparent ARGB colour, so the content behind shows through the top bar.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());

        // Draws the old price crossed out.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        setupBanner();
    }


    public final void setupBanner() {
        BannerViewPager<String, BannerHolder> mBannerView = bannerView;
        // dp2px converts dp to pixels for the device density.
        mBannerView.setRoundCorner(BannerUtils.dp2px(6.0F));
        mBannerView.d(500);
        mBannerView.c(BannerUtils.dp2px(10.0F));
        mBannerView.setIndicatorSliderColor(getActivity().getColor(R.color.white_color_80), getActivity().getColor(R.color.white_color));
        mBannerView.setIndicatorSliderRadius(BannerUtils.dp2px(3.0F), BannerUtils.dp2px(3.5F));
        // Ties the banner to the activity lifecycle.
        mBannerView.setLifecycleRegistry(getActivity().getLifecycle());
        mBannerView.setHolderCreator(new BannerHolderCreator(ImageView.ScaleType.CENTER_CROP));
        // The preview gets the shared URL list, the banner view, the image count and the tapped
        // position.
        mBannerView.setOnPageClickListener(position -> PicturePreviewHelper.show(getActivity(), imageUrls, bannerView, imageUrls.size(), position));
        // Runs after all the settings above, which the banner is built from.
        mBannerView.create();
    }


    /**
     * Every section below reads goodsDetails.getDetail(), so it is expected to be non-null.
     */
    public void bindGoods(GoodsDetails goodsDetails) {
        this.goodsDetails = goodsDetails;
        tvGoodsIntro.setText(goodsDetails.getDetail().getGoods_name());

        //获取Content内容,显示详情富文本
        RichTextConfig.RichTextConfigBuild richTextBuilder = RichText.fromHtml(goodsDetails.getDetail().getContent());
        // Registers this render under the delegate as its tag.
        richTextBuilder.bind(this);
        richTextBuilder.autoFix(false);
        richTextBuilder.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
        richTextBuilder.into(tvCommodityDetails);
        //获取图册/展示轮播图
        if (goodsDetails.getDetail().getImages() != null && goodsDetails.getDetail().getImages().size() > 0) {
            imageUrls.clear();
            for (int i = 0; i < goodsDetails.getDetail().getImages().size(); i++) {
                imageUrls.add(goodsDetails.getDetail().getImages().get(i));
            }
        }
        bannerView.refreshData(imageUrls);
        //购物车数量
        if (goodsDetails.getCart_total_num() > 0) {
            tvCartNum.setText(goodsDetails.getCart_total_num() + "");
            tvCartNum.setVisibility(View.VISIBLE);
        } else {
            tvCartNum.setVisibility(View.GONE);
        }
        //用户评价
        int comment_data_count = goodsDetails.getDetail().getComment_data_count();
        // With no comments the evaluation block keeps the visibility it already has.
        if (comment_data_count > 0) {
            lyEvaluate.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: 150 shows 99+, and 42 shows 42.
            tvEvaluateNum.setText(comment_data_count > 99 ? "99+" : String.valueOf(comment_data_count));
            // Only the first comment is shown as a preview.
            GoodsDetails.DetailBean.CommentDataBean evaluateInfo = goodsDetails.getDetail().getComment_data().get(0);
            tvUserName.setText(evaluateInfo.getNick_name());
            tvEvaluateContent.setText(evaluateInfo.getContent());
            GlideImageLoader.loadImage(getActivity(), evaluateInfo.getHead(), DrawableIds.icon_def_avatar, ivUserAvatar);
            tvEvaluate.setText("好评度" + evaluateInfo.getScore() + "%");
        }

        tvExpressPrice.setText("收运费" + goodsDetails.getDetail().getExpress_price() + "元");

        // Spec type 20 prompts the user to choose a spec; any other value shows the product name.
        if (goodsDetails.getDetail().getSpec_type() == 20) {
            tvSelectedSpec.setText("请选择规格");
        } else {
            tvSelectedSpec.setText(goodsDetails.getDetail().getGoods_name());
        }

        // The pay type picks the price layout. 10 shows points only and hides the currency sign.
        // 20 shows the price with the struck-out line price. 30 does the same as 20 and also shows
        // the combined points-plus-price button. Any other value leaves these views as laid out.
        if (goodsDetails.getDetail().getPay_type() == 10) {
            //积分支付
            tvCurrency.setVisibility(View.GONE);
            tvPrice.setText(goodsDetails.getDetail().getScore() + "积分");
        } else if (goodsDetails.getDetail().getPay_type() == 20) {
            //人民币支付
            lyOldPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(goodsDetails.getDetail().getGoods_price());
            tvOldPrice.setText(goodsDetails.getDetail().getLine_price());
        } else if (goodsDetails.getDetail().getPay_type() == 30) {
            //积分+人民币支付
            lyOldPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(goodsDetails.getDetail().getGoods_price());
            tvOldPrice.setText(goodsDetails.getDetail().getLine_price());

            tvIntegral.setVisibility(View.VISIBLE);
            tvIntegral.setText(goodsDetails.getDetail().getScore() + "积分+" + goodsDetails.getDetail().getGoods_price() + "元");
        }

    }

    /**
     * Unlike bindGoods, this always shows the badge, even for "0".
     */
    public void setCartNum(String cartNum) {
        tvCartNum.setText(cartNum);
        tvCartNum.setVisibility(View.VISIBLE);
    }
}
