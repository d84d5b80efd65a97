package app.home.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.study.base.model.HomeSeriesList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

/**
 * Free zone list of a cover and a title.
 */
public class FreeZoneAdapter extends a_2<HomeSeriesList, b> {
    public RelativeLayout.LayoutParams imageLayoutParams;

    public FreeZoneAdapter(RelativeLayout.LayoutParams imageLayoutParams2) {
        super(ResourceIds.item_free_zone);
        this.imageLayoutParams = imageLayoutParams2;
    }

    @Override
    public void a(b holder, HomeSeriesList freeZone) {
        holder.a(new int[]{ViewIds.rootView});
        ImageView ivPic = (ImageView) holder.a(ViewIds.ivPic);
        // All rows share the constructor's params instance. FIT_XY stretches each cover to fill
        // that box whatever its aspect.
        ivPic.setLayoutParams(this.imageLayoutParams);
        ivPic.setAdjustViewBounds(true);
        ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideImageLoader.loadImage(this.w, freeZone.getPic(), DrawableRes.default_img, ivPic);
        holder.a(ViewIds.tvTitle, freeZone.getTitle());
    }
}
