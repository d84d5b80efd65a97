/*
 * Binds points history entries into item_integral rows, filling three text views straight from
 * each entry.
 */
package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.ScoreList;
import com.study.mine.R;

/**
 * Points history row: what earned or spent the points, when, and the signed amount.
 */
public class IntegralAdapter extends BaseQuickAdapter<ScoreList.ListBean, BaseViewHolder> {

    public IntegralAdapter() {
        super(R.layout.item_integral);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreList.ListBean item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvTime, item.getCreate_time());
        // The score is shown exactly as getScore returns it, so any plus or minus sign comes from
        // the data.
        holder.setText(R.id.tvScore, item.getScore());
    }
}
