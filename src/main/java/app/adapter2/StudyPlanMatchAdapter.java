package app.adapter2;

import android.widget.ImageView;

import app.study.profile.DrawableIds2;
import app.study.profile.LayoutIds;
import app.study.profile.ViewIds;
import f.g.a.c.a.BaseQuickAdapter;
import f.g.a.c.a.BaseViewHolder;

public class StudyPlanMatchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StudyPlanMatchAdapter() {
        super(LayoutIds.item_study_plan_match);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        ImageView ivPic = holder.getView(ViewIds.ivPic);
        // Odd positions get the second image and even ones the first; a position of -1 gives -1 %
        // 2 = -1, so it falls to the first.
        if (holder.getAdapterPosition() % 2 > 0) {
            ivPic.setImageResource(DrawableIds2.bg_study_plan_img_2);
        } else {
            ivPic.setImageResource(DrawableIds2.bg_study_plan_img_1);
        }
    }
}
