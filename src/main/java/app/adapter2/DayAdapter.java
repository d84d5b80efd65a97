/*
 * Builds a strip of days, each cell showing a weekday label above a date.
 */
package app.adapter2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.DayBean;
import com.study.mine.R;

public class DayAdapter extends BaseQuickAdapter<DayBean, BaseViewHolder> {

    public DayAdapter() {
        super(R.layout.item_day);
    }

    @Override
    public void convert(BaseViewHolder holder, DayBean item) {
        holder.setText(R.id.tvWeek, item.getWeek());
        holder.setText(R.id.tvDate, item.getDate());
        // The date's selected state follows isToday on every bind, true or false, so a recycled
        // cell never keeps the mark of another day.
        TextView tvDate = holder.getView(R.id.tvDate);
        tvDate.setSelected(item.isToday());
    }
}
