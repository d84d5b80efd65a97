/*
 * Binds point-zone entries to cards with a cover, title, subtitle and episode count, and shows a
 * purchased marker on items that were bought. Row-root clicks are reported through the child-click
 * mechanism.
 */
package app.home.adapter;

import android.view.View;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.PointZoneList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointZoneAdapter extends BaseQuickAdapter<PointZoneList.ListBean, BaseViewHolder> {
    public PointZoneAdapter() {
        super(ResourceIds.item_point_zone);
    }

    @Override
    public void convert(BaseViewHolder holder, PointZoneList.ListBean releaseItem) {
        holder.addOnClickListener(ViewIds.rootView);
        View purchasedView = holder.getView(ViewIds.purchasedView);
        View unPurchasedView = holder.getView(ViewIds.unPurchasedView);
        QMUIRadiusImageView ivPic = (QMUIRadiusImageView) holder.getView(ViewIds.ivPic);
        GlideImageLoader.loadImage(this.mContext, releaseItem.getPic(), DrawableRes.default_img, ivPic);
        holder.setText(ViewIds.tvTitle, releaseItem.getTitle());
        holder.setText(ViewIds.tvSubTitle, releaseItem.getSubtitle());
        // The count is followed by a unit character, so 12 becomes 12集.
        holder.setText(ViewIds.tvNum, releaseItem.getNum() + "集");
        // The GONE branch keeps a recycled card from showing the marker on an item that was not
        // bought.
        if (releaseItem.isIs_buy()) {
            purchasedView.setVisibility(View.VISIBLE);
        } else {
            purchasedView.setVisibility(View.GONE);
        }
    }
}
