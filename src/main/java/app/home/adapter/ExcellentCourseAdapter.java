package app.home.adapter;

import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.HomeSeriesList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

/**
 * Binds course cover, title and description. Rows carry no selection or lock state.
 */
public class ExcellentCourseAdapter extends a_2<HomeSeriesList, b> {
    public ExcellentCourseAdapter() {
        super(ResourceIds.item_excellent_course);
    }

    @Override
    public void a(b holder, HomeSeriesList item) {
        holder.a(new int[]{ViewIds.rootView});
        ImageView iv = (QMUIRadiusImageView) holder.a(ViewIds.ivPic);
        // The third argument is default_img here, where avatar loads elsewhere pass 0.
        GlideImageLoader.loadImage(this.w, item.getPic(), DrawableRes.default_img, iv);
        holder.a(ViewIds.tvTitle, item.getTitle());
        holder.a(ViewIds.tvIntro, item.getDescription());
    }
}
