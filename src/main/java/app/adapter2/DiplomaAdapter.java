package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.Diploma;
import com.study.mine.R;

public class DiplomaAdapter extends BaseQuickAdapter<Diploma, BaseViewHolder> {

    public DiplomaAdapter() {
        super(R.layout.item_learning_picture);
    }

    @Override
    public void convert(BaseViewHolder holder, Diploma item) {
        // The model carries no picture or title: the item shows the layout's placeholder.
    }
}
