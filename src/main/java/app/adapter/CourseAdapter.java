package app.adapter;

import android.widget.ImageView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.CourseList;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.GlideImageLoader;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

public class CourseAdapter extends a_2<CourseList.ListBean, b> {

    public CourseAdapter() {
        super(ResourceIds.course_item);
    }

    @Override
    public void a(b helper, CourseList.ListBean item) {
        helper.a(ViewIds.tvTitle, item.getTitle());

        ImageView ivPic = helper.a(ViewIds.ivPic);
        GlideImageLoader.loadImage(w, item.getPic(), 0, ivPic);

        QMUIRoundButton btnToLearn = helper.a(ViewIds.btnToLearn);
        // Set on every bind, so each recycled button has the press alpha whichever item it showed
        // before.
        btnToLearn.setChangeAlphaWhenPress(true);
        helper.a(new int[]{ViewIds.btnToLearn});
    }
}
