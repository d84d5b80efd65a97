/*
 * Shows each CourseList.ListBean as a title, an image and a press-to-learn button in the
 * course_item layout.
 */
package app.adapter;

import android.widget.ImageView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.CourseList;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CourseAdapter extends BaseQuickAdapter<CourseList.ListBean, BaseViewHolder> {

    public CourseAdapter() {
        super(ResourceIds.course_item);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseList.ListBean item) {
        helper.setText(ViewIds.tvTitle, item.getTitle());

        ImageView ivPic = helper.getView(ViewIds.ivPic);
        GlideImageLoader.loadImage(mContext, item.getPic(), 0, ivPic);

        QMUIRoundButton btnToLearn = helper.getView(ViewIds.btnToLearn);
        // The button fades its alpha while it is held down.
        btnToLearn.setChangeAlphaWhenPress(true);
        // Only the button is registered, so taps elsewhere in the row are not reported as child
        // clicks.
        helper.addOnClickListener(new int[]{ViewIds.btnToLearn});
    }
}
