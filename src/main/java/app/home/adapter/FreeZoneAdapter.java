/*
 * Binds series entries to tiles with a cover and a title, giving every cover the one LayoutParams
 * object the caller supplied. FIT_XY stretches each picture to fill those bounds whatever its
 * aspect ratio. A click on the row root is reported through the child-click mechanism.
 */
package app.home.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.study.base.model.HomeSeriesList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FreeZoneAdapter extends BaseQuickAdapter<HomeSeriesList, BaseViewHolder> {
    public RelativeLayout.LayoutParams imageLayoutParams;

    public FreeZoneAdapter(RelativeLayout.LayoutParams imageLayoutParams2) {
        super(ResourceIds.item_free_zone);
        this.imageLayoutParams = imageLayoutParams2;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeSeriesList freeZone) {
        holder.addOnClickListener(ViewIds.rootView);
        ImageView ivPic = (ImageView) holder.getView(ViewIds.ivPic);
        ivPic.setLayoutParams(this.imageLayoutParams);
        ivPic.setAdjustViewBounds(true);
        ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideImageLoader.loadImage(mContext, freeZone.getPic(), DrawableRes.default_img, ivPic);
        holder.setText(ViewIds.tvTitle, freeZone.getTitle());
    }
}
