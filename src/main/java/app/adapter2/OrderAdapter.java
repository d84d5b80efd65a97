/*
 * Binds course orders into item_order rows with a picture, title, price and state. The row itself
 * and its right button report taps through the child click listener.
 */
package app.adapter2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.OrderList;
import com.study.mine.R;

import app.calendar.GlideImageLoader;

/**
 * Course order row (status 10 unpaid, 20 bought); the review button shows on bought orders.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderList item) {
        GlideImageLoader.loadImage(mContext, item.getPic(), 0, holder.getView(R.id.ivPic));
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvMoney, "￥" + item.getMoney());
        // Any status other than 20 shows as 待付款.
        holder.setText(R.id.tvState, item.getStatus() == 20 ? "已购买" : "待付款");
        // Hidden with GONE, not INVISIBLE, so unpaid rows do not keep room for the button.
        holder.getView(R.id.btnRight).setVisibility(item.getStatus() == 20 ? View.VISIBLE : View.GONE);
        // The row root is listed as a child id, so a tap on the row arrives as a child click with
        // id rootView, not as an item click.
        holder.addOnClickListener(R.id.rootView, R.id.btnRight);
    }
}
