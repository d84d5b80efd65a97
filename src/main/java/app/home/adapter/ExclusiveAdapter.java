package app.home.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.HomeSeriesList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

/**
 * Cover-only list. Rows show no text.
 */
public class ExclusiveAdapter extends a_2<HomeSeriesList, b> {
    public RelativeLayout.LayoutParams imageLayoutParams;

    public ExclusiveAdapter(RelativeLayout.LayoutParams imageLayoutParams2) {
        super(ResourceIds.item_exclusive);
        this.imageLayoutParams = imageLayoutParams2;
    }

    @Override
    public void a(b holder, HomeSeriesList freeZone) {
        holder.a(new int[]{ViewIds.rootView});
        ImageView iv = (QMUIRadiusImageView) holder.a(ViewIds.ivPic);
        // All rows share the one params instance from the constructor, so changing it alters every
        // cover.
        iv.setLayoutParams(this.imageLayoutParams);
        GlideImageLoader.loadImage(this.w, freeZone.getPic(), DrawableRes.default_img, iv);
    }
}
