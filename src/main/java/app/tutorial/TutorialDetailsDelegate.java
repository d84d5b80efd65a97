/*
 * Fills a course details screen and routes its main button. initWidget binds the views, builds the
 * top bar and styles the tab indicator. bindCourse stores the course info and exchange status,
 * sets the button text and colour, and shows the cover, price, title, buyer count and up to eight
 * buyer avatars. A tap on the button reads that stored state: status 1 opens the catalogue by
 * courseId, and any other status opens code redemption.
 */
package app.tutorial;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.study.asset.activity.CourseCatalogueActivity;
import com.study.asset.activity.RedeemCodeActivity;
import com.study.base.model.CourseInfo;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.CustomViewPager;
import com.study.base.widget.StatusBarHeightView;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import ui.drawables.DrawableIds;
import app.calendar.GlideImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class TutorialDetailsDelegate extends AppDelegate {

    public LinearLayout userLayout;
    public TextView titleText;
    public TextView priceText;
    public TextView redeemButton;
    public ImageView coverImage;
    public TextView countText;
    public QMUITopBar topBar;
    public SmartRefreshLayout refreshLayout;
    public ScrollIndicatorView indicator;
    public CustomViewPager viewPager;


    /**
     * Only the value 1 leads to the catalogue. It stays 0 until bindCourse copies it from the
     * data.
     */
    public int exchangeStatus;
    /**
     * Read only when the button is tapped with status 1, so it must hold the course id by then.
     */
    public String courseId;

    public CourseInfo.InfoBean courseInfo = null;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_tutorials_details;
    }

    @Override
    public void initEvents() {
        setOnClickListener(v -> {
            if (v.getId() == ViewIds.tvRedemptionCode) {
                // Before bindCourse runs, status is 0 and courseInfo is null, so a tap reaches the
                // return below and does nothing.
                if (exchangeStatus == 1) {
                    CourseCatalogueActivity.launch(getActivity(), courseId);
                } else {
                    if (courseInfo == null) {
                        return;
                    }
                    RedeemCodeActivity.start(getActivity(), courseInfo.getId(), courseInfo.getPic());
                }
            }
        }, ViewIds.tvRedemptionCode);

    }

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        LinearLayout titleLayout = (LinearLayout) get(ViewIds.titleView);
        StatusBarHeightView statusBarView = (StatusBarHeightView) get(ViewIds.statusBarView);
        topBar = (QMUITopBar) get(ViewIds.topBar);
        refreshLayout = (SmartRefreshLayout) get(ViewIds.mSmartRefreshLayout);
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) get(ViewIds.toolbar_layout);
        indicator = (ScrollIndicatorView) get(ViewIds.indicator);
        AppBarLayout appBarLayout = (AppBarLayout) get(ViewIds.appbar);
        viewPager = (CustomViewPager) get(ViewIds.viewPager);
        redeemButton = (TextView) get(ViewIds.tvRedemptionCode);
        coverImage = (ImageView) get(ViewIds.ivPic);
        priceText = (TextView) get(ViewIds.tvPrice);
        titleText = (TextView) get(ViewIds.tvTitle);
        countText = (TextView) get(ViewIds.tvCount);
        userLayout = (LinearLayout) get(ViewIds.lyUser);

        initTopBar();

        // Keeps up to two pages on each side of the current one alive instead of rebuilding them
        // on each swipe.
        viewPager.setOffscreenPageLimit(2);
        ColorBar colorBar = new ColorBar(getActivity(),
                Color.parseColor("#FFD325"), 8);
        colorBar.setWidth(60);
        indicator.setScrollBar(colorBar);
        OnTransitionTextListener transition = new OnTransitionTextListener();
        transition.setColor(Color.parseColor("#6A40DA"), Color.parseColor("#999999"));
        indicator.setOnTransitionListener(transition);

    }

    /**
     * Needs topBar, which is why initWidget calls this only after finding that view.
     */
    public final void initTopBar() {
        ImageButton backImageButton = topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId());
        backImageButton.setPadding(QMUIDisplayHelper.dp2px(getActivity(), 20), 0, QMUIDisplayHelper.dp2px(getActivity(), 20), 0);
        // MATCH_PARENT height plus 20dp padding on both sides stretches the back button's touch
        // area over the full bar height.
        backImageButton.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        backImageButton.setOnClickListener(view -> getActivity().finish());
        topBar.setTitle("课程详情");
    }

    /**
     * data.getInfo() must be non-null, since the cover, price and title below read it. A null or
     * empty user list just leaves the avatar row empty.
     */
    public void bindCourse(CourseInfo data) {
        courseInfo = data.getInfo();

        data.getMulu();
        exchangeStatus = data.getIs_exchange();
        // Status 1 and every other value get different label text and background colour, matching
        // the two branches of the tap handler in initEvents.
        if (exchangeStatus == 1) {
            redeemButton.setText("去学习");
            redeemButton.setBackgroundColor(Color.parseColor("#FFD325"));
        } else {
            redeemButton.setText("输入兑换码听课");
            redeemButton.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        GlideImageLoader.loadImage(getActivity(), data.getInfo().getPic(), 0, coverImage);
        priceText.setText("￥" + data.getInfo().getPrice());
        titleText.setText(data.getInfo().getTitle());
        countText.setText(String.format("等%s人购买", data.getCount()));

        // Clearing first stops a repeated bindCourse from adding a second set of avatars.
        userLayout.removeAllViews();

        if (data.getUser() != null && data.getUser().size() > 0) {
            int avatarsCount = data.getUser().size();
            // Capped at eight, so 12 buyers show 8 avatars and 3 buyers show 3.
            if (avatarsCount > 8) {
                avatarsCount = 8;
            }

            for (int i = 0; i < avatarsCount; i++) {
                // Inflated without a parent, so the item root's layout params are not applied. The
                // size is set on the avatar image below as a 33dp square instead.
                View userItemView = LayoutInflater.from(getActivity()).inflate(ResourceIds.course_user_item, null);
                QMUIRadiusImageView headIcon = userItemView.findViewById(ViewIds.ivHead);
                GlideImageLoader.loadImage(getActivity(), data.getUser().get(i).getHead(), 0, headIcon);
                LinearLayout.LayoutParams headImageParams = new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(getActivity(), 33), QMUIDisplayHelper.dp2px(getActivity(), 33));
                // Every avatar after the first gets a -10dp left margin, so each one overlaps the
                // one before.
                if (i > 0) {
                    headImageParams.leftMargin = QMUIDisplayHelper.dp2px(getActivity(), -10);
                }
                headIcon.setLayoutParams(headImageParams);
                userLayout.addView(userItemView);
            }
        }
    }

}
