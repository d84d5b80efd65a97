/*
 * Turns a goods order into a row whose state label and button texts come from the three status
 * codes. The buttons only change their text per state, and their taps are passed on as child
 * clicks.
 */
package app.adapter2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.CartList;
import com.study.base.model.GoodsOrderList;
import com.study.mine.R;

import app.calendar.GlideImageLoader;

/**
 * Goods order row: number, state, first goods line, total, and the two buttons named after what
 * GoodsOrderPresenter does with them in that state.
 */
public class GoodsOrderAdapter extends BaseQuickAdapter<GoodsOrderList, BaseViewHolder> {

    public GoodsOrderAdapter() {
        super(R.layout.item_commodity_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsOrderList item) {
        String state, left, right;
        // The order of checks matters: pay_status 10 wins over delivery and receipt codes, and
        // receipt is only looked at once delivery_status is 20.
        if (item.getPay_status() == 10) {
            state = "待付款"; left = "取消订单"; right = "付款";
        } else if (item.getDelivery_status() != 20) {
            // Waiting for shipment has no left action, so left stays null and hides btnLeft below.
            state = "待发货"; left = null; right = "提醒发货";
        } else if (item.getReceipt_status() != 20) {
            // For example, pay_status 20, delivery_status 20, receipt_status 10 lands here, with
            // 查看物流 on the left and 确认收货 on the right.
            state = "待收货"; left = "查看物流"; right = "确认收货";
        } else {
            state = "已完成"; left = "申请售后"; right = "评价";
        }
        holder.setText(R.id.tvOrderNo, "订单编号：" + item.getOrder_no());
        holder.setText(R.id.tvState, state);
        // Only the first goods line is shown, e.g. a name Pen with total_num 2 becomes Pen x2.
        if (item.getGoods_list() != null && !item.getGoods_list().isEmpty()) {
            CartList.GoodsListBean goods = item.getGoods_list().get(0);
            holder.setText(R.id.tvName, goods.getGoods_name() + " x" + goods.getTotal_num());
            GlideImageLoader.loadImage(mContext, goods.getImage(), 0, holder.getView(R.id.ivPic));
        }
        // Points and money are joined in one label, e.g. score 100 and price 9.9 give 100积分+9.9元.
        holder.setText(R.id.tvPrice, item.getOrder_total_score() + "积分+" + item.getOrder_total_price() + "元");
        holder.getView(R.id.btnLeft).setVisibility(left == null ? View.GONE : View.VISIBLE);
        holder.setText(R.id.btnLeft, left == null ? "" : left);
        holder.setText(R.id.btnRight, right);
        // All three ids go to the child click listener, which must tell the buttons apart by id
        // and state.
        holder.addOnClickListener(R.id.btnLeft, R.id.btnRight, R.id.btnShowDetails);
    }
}
