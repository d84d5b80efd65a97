/*
 * Shows each CourseInfo.MuluBean as an image plus a title text in the item_course_catalogue
 * layout.
 */
package app.adapter;

import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.CourseInfo;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CatalogueAdapter extends BaseQuickAdapter<CourseInfo.MuluBean, BaseViewHolder> {

    public CatalogueAdapter() {
        super(ResourceIds.item_course_catalogue);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseInfo.MuluBean item) {
        // Taps on rootView are reported through the base adapter's child-click callback, which is
        // how the screen learns which entry was picked.
        helper.addOnClickListener(new int[]{ViewIds.rootView});
        QMUIRadiusImageView ivPic = helper.getView(ViewIds.ivPic);
        GlideImageLoader.loadImage(mContext, item.getPic(), 0, ivPic);

        TextView tvLetter = helper.getView(ViewIds.tvLetter);
        tvLetter.setText(item.getTitle());
    }
}
