/*
 * Renders a details screen: a top bar with a back button, an HTML description, a price block with
 * a preview button, and one action button. showDetails switches the layout between the bought and
 * not-bought cases, records the flag in isBought, then renders the intro HTML into tvVideoDetails.
 */
package com.alratro.home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.study.base.model.PointZoneDetails;
import com.study.base.themvp.view.AppDelegate;

import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.resource.DrawableRes;

public class VideoDetailsView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.tvVideoDetails)
    public TextView tvVideoDetails;
    @BindView(ViewIds.tvS)
    public TextView tvS;
    @BindView(ViewIds.tvPrice)
    public TextView tvPrice;
    @BindView(ViewIds.btnPreview)
    public TextView btnPreview;
    @BindView(ViewIds.btnBuy)
    public QMUIRoundButton btnBuy;

    /**
     * Copy of the bought flag from the last details shown, false until showDetails runs.
     */
    public boolean isBought = false;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_video_details;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableRes.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> {
            getActivity().finish();
        });
        topBar.setTitle("详情");
    }

    /**
     * Sets no listeners, so this class gives the buttons no click handling.
     */
    @Override
    public void initEvents() {

    }

    public void showDetails(PointZoneDetails details) {
        isBought = details.isIs_buy();
        if (details.isIs_buy()) {
            // When bought, tvS, the price and the preview are hidden with INVISIBLE, which keeps
            // their space, and the buy button stretches to the parent width.
            btnPreview.setVisibility(View.INVISIBLE);
            tvPrice.setVisibility(View.INVISIBLE);
            tvS.setVisibility(View.INVISIBLE);
            btnBuy.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            btnBuy.setText("去学习");
        } else {
            tvS.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(details.getPrice());
            btnPreview.setVisibility(View.VISIBLE);
            btnBuy.setText("立即购买");
            btnBuy.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // The intro is parsed as HTML. bind(this) tags the rendering with this delegate in
        // RichText, and autoFix is turned off before into draws the result into tvVideoDetails.
        RichTextConfig.RichTextConfigBuild builder = RichText.fromHtml(details.getIntro());
        builder.bind(this);
        builder.autoFix(false);
        builder.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
        builder.into(tvVideoDetails);

    }
}
