package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.LearningCenter;
import com.study.mine.R;

public class CourseAdapter extends BaseQuickAdapter<LearningCenter.CourseBean, BaseViewHolder> {

    public CourseAdapter() {
        super(R.layout.item_learning_picture);
    }

    @Override
    public void convert(BaseViewHolder holder, LearningCenter.CourseBean item) {
        // The model carries no picture or title: the item shows the layout's placeholder.
    }
}
