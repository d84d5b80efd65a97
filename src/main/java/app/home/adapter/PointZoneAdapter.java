package app.home.adapter;

import android.view.View;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.PointZoneList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

/**
 * Point zone list of cover, titles and episode count, with a purchased marker.
 */
public class PointZoneAdapter extends a_2<PointZoneList.ListBean, b> {
    public PointZoneAdapter() {
        super(ResourceIds.item_point_zone);
    }

    @Override
    public void a(b holder, PointZoneList.ListBean releaseItem) {
        holder.a(new int[]{ViewIds.rootView});
        View purchasedView = holder.a(ViewIds.purchasedView);
        View unPurchasedView = holder.a(ViewIds.unPurchasedView);
        QMUIRadiusImageView ivPic = (QMUIRadiusImageView) holder.a(ViewIds.ivPic);
        GlideImageLoader.loadImage(this.w, releaseItem.getPic(), DrawableRes.default_img, ivPic);
        holder.a(ViewIds.tvTitle, releaseItem.getTitle());
        holder.a(ViewIds.tvSubTitle, releaseItem.getSubtitle());
        // The count is suffixed with 集, so 12 shows as "12集".
        holder.a(ViewIds.tvNum, releaseItem.getNum() + "集");
        // Both branches set visibility, so a recycled row never keeps the purchased marker.
        if (releaseItem.isIs_buy()) {
            purchasedView.setVisibility(View.VISIBLE);
        } else {
            purchasedView.setVisibility(View.GONE);
        }
    }
}
