/*
 * Fills a grid of goods cells from a list of GoodsList entries. The caller builds one LayoutParams
 * for the grid's cell size and passes it to the constructor, and every bind applies it to the
 * picture before loading the image.
 */
package app.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.base.model.GoodsList;
import com.study.mine.R;

import app.calendar.GlideImageLoader;

/**
 * Mall grid cell: the goods picture, sized by the grid, and its name.
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsList, BaseViewHolder> {
    /**
     * One instance shared by all cells, so every picture gets the same size; changing it affects
     * only cells bound afterwards.
     */
    public LinearLayout.LayoutParams layoutParams;

    public GoodsAdapter(LinearLayout.LayoutParams layoutParams) {
        super(R.layout.item_goods);
        this.layoutParams = layoutParams;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsList item) {
        ImageView ivPic = holder.getView(R.id.ivPic);
        ivPic.setLayoutParams(layoutParams);
        GlideImageLoader.loadImage(mContext, item.getImage(), 0, ivPic);
        holder.setText(R.id.tvName, item.getGoods_name());
    }
}
