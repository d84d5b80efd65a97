package app.adapter;

import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.CourseInfo;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.GlideImageLoader;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

public class CatalogueAdapter extends a_2<CourseInfo.MuluBean, b> {

    public CatalogueAdapter() {
        super(ResourceIds.item_course_catalogue);
    }

    /**
     * Shows only picture and title, and the title goes into tvLetter as the layout names it.
     */
    @Override
    public void a(b helper, CourseInfo.MuluBean item) {
        helper.a(new int[]{ViewIds.rootView});
        QMUIRadiusImageView ivPic = helper.a(ViewIds.ivPic);
        GlideImageLoader.loadImage(w, item.getPic(), 0, ivPic);

        TextView tvLetter = helper.a(ViewIds.tvLetter);
        tvLetter.setText(item.getTitle());
    }
}
