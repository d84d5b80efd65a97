/*
 * Binds after-sale orders into rows whose state text is picked from STATES by the order's status.
 */
package app.mine.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.OrderList;
import com.study.mine.R;

/**
 * After-sale row: its state (status 0 to 4) and the two buttons.
 */
public class AfterSaleAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {
    public static final String[] STATES = {"待审核", "审核通过", "退货中", "退款中", "退款完成"};

    public AfterSaleAdapter() {
        super(R.layout.item_aftersale);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderList item) {
        // The remainder keeps the index within the array, so status 2 shows 退货中 and status 5 wraps
        // to 待审核.
        holder.setText(R.id.tvState, STATES[item.getStatus() % STATES.length]);
        holder.addOnClickListener(R.id.btnLeft, R.id.btnRight);
    }
}
