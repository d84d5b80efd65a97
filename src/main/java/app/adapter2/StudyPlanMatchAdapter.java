/*
 * Binds each study-plan match row to its layout without reading the string item, choosing only the
 * background picture by row position so that neighbouring rows alternate between two images.
 */
package app.adapter2;

import android.widget.ImageView;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StudyPlanMatchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StudyPlanMatchAdapter() {
        super(ResourceIds.item_study_plan_match);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        ImageView ivPic = holder.getView(ViewIds.ivPic);
        // Odd adapter positions (1, 3, 5) get the second image and even ones, including 0, get the
        // first.
        if (holder.getAdapterPosition() % 2 > 0) {
            ivPic.setImageResource(DrawableIds.bg_study_plan_img_2);
        } else {
            ivPic.setImageResource(DrawableIds.bg_study_plan_img_1);
        }
    }
}
