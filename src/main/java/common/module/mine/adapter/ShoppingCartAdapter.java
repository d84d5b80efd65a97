/*
 * Binds cart rows from CartList.GoodsListBean items to item_shopping_cart. It shows the selection
 * icon, picture, name, attributes, combined price and quantity. The adapter keeps no cart state
 * and changes nothing itself. Every interactive view in a row is registered as a child click, so
 * the owner handles select, delete and quantity changes by view id.
 */
package common.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.CartList;
import com.study.mine.R;

import app.calendar.GlideImageLoader;

import java.util.List;

/**
 * Cart rows. is_checked 0 is a selected row (the cart opens with every row selected).
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<CartList.GoodsListBean, BaseViewHolder> {

    public ShoppingCartAdapter() {
        super(R.layout.item_shopping_cart);
    }

    public void setGoodsList(List<CartList.GoodsListBean> goodsList) {
        // Replaces the whole list rather than appending, so callers pass the full cart each time.
        setNewData(goodsList);
    }

    @Override
    protected void convert(BaseViewHolder holder, CartList.GoodsListBean item) {
        ImageView ivCheck = holder.getView(R.id.ivCheck);
        ivCheck.setImageResource(item.getIs_checked() == 0 ? R.drawable.icon_check_s : R.drawable.icon_check_n);
        GlideImageLoader.loadImage(mContext, item.getImage(), 0, holder.getView(R.id.ivPic));
        holder.setText(R.id.tvName, item.getGoods_name());
        holder.setText(R.id.tvSku, item.getGoods_attr());
        // Puts points and money in one string. For example, total_score 100 and total_price 9.9
        // give "100积分+9.9元".
        holder.setText(R.id.tvPrice, item.getTotal_score() + "积分+" + item.getTotal_price() + "元");
        holder.setText(R.id.tvNum, String.valueOf(item.getTotal_num()));
        // These clicks go to the adapter's item-child click listener, which tells the row body,
        // delete, minus, plus and check apart by id.
        holder.addOnClickListener(R.id.rootView, R.id.btnDel, R.id.btnLowerNum, R.id.btnAddNum, R.id.ivCheck);
    }
}
