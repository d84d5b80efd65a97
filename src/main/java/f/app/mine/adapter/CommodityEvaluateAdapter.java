/*
 * Shows review rows where each String item is set as the text of tvContent. The layout holds no
 * other bound state.
 */
package f.app.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.mine.R;

/**
 * Review rows; each item is the text shown.
 */
public class CommodityEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommodityEvaluateAdapter(Context context) {
        super(R.layout.item_commodity_evaluate);
        // Sets the base adapter's mContext at construction, so it is available before any view
        // holder is created.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvContent, item);
    }
}
