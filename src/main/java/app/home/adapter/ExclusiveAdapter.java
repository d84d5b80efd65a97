/*
 * Binds series entries to tiles that show only a cover, sized by one LayoutParams object the
 * caller passes in. Every bound image gets that same instance, so all tiles share one size.
 * Row-root clicks are reported through the child-click mechanism.
 */
package app.home.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.HomeSeriesList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExclusiveAdapter extends BaseQuickAdapter<HomeSeriesList, BaseViewHolder> {
    public RelativeLayout.LayoutParams imageLayoutParams;

    public ExclusiveAdapter(RelativeLayout.LayoutParams imageLayoutParams2) {
        super(ResourceIds.item_exclusive);
        this.imageLayoutParams = imageLayoutParams2;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeSeriesList freeZone) {
        holder.addOnClickListener(ViewIds.rootView);
        ImageView iv = (QMUIRadiusImageView) holder.getView(ViewIds.ivPic);
        iv.setLayoutParams(this.imageLayoutParams);
        // Only the picture is bound here. The entry's title and description are not shown.
        GlideImageLoader.loadImage(this.mContext, freeZone.getPic(), DrawableRes.default_img, iv);
    }
}
