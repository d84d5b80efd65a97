/*
 * Binds coupon list entries into item_coupon rows for a RecyclerView, filling three text views per
 * row.
 */
package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.CouponList;
import com.study.mine.R;

/**
 * Coupon row: amount, name and last day.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponList, BaseViewHolder> {

    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponList item) {
        // The yuan sign is added here, so an amount of 20 shows as ￥20.
        holder.setText(R.id.tvMoney, "￥" + item.getMoney());
        holder.setText(R.id.tvName, item.getName());
        // The end time is shown as given, after the fixed 有效期至 label.
        holder.setText(R.id.tvTime, "有效期至" + item.getEnd_time());
    }
}
