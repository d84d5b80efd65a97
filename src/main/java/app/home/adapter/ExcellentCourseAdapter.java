/*
 * Binds series entries to course rows that show a cover, title and description. The cover is
 * loaded with a default image passed to the loader, and a click on the row root is reported
 * through the adapter's child-click mechanism.
 */
package app.home.adapter;

import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.HomeSeriesList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExcellentCourseAdapter extends BaseQuickAdapter<HomeSeriesList, BaseViewHolder> {
    public ExcellentCourseAdapter() {
        super(ResourceIds.item_excellent_course);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeSeriesList item) {
        holder.addOnClickListener(ViewIds.rootView);
        ImageView iv = (QMUIRadiusImageView) holder.getView(ViewIds.ivPic);
        GlideImageLoader.loadImage(mContext, item.getPic(), DrawableRes.default_img, iv);
        holder.setText(ViewIds.tvTitle, item.getTitle());
        holder.setText(ViewIds.tvIntro, item.getDescription());
    }
}
