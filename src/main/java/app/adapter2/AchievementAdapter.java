/*
 * Binds achievement entries into a RecyclerView with one picture per row. The row layout is shared
 * with the course and diploma lists, and convert only loads the item's picture into that layout's
 * ivPic view.
 */
package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.LearningCenter;
import com.study.mine.R;

import app.calendar.GlideImageLoader;

public class AchievementAdapter extends BaseQuickAdapter<LearningCenter.AchievementBean, BaseViewHolder> {

    public AchievementAdapter() {
        super(R.layout.item_learning_picture);
    }

    /**
     * Runs on every bind, including recycled rows, so each bind loads the current item's picture
     * over the old one.
     */
    @Override
    public void convert(BaseViewHolder holder, LearningCenter.AchievementBean item) {
        GlideImageLoader.loadImage(mContext, item.getPic(), 0, holder.getView(R.id.ivPic));
    }
}
