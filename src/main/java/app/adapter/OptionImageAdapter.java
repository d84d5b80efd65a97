/*
 * Shows each BookType24 OptionBean as a single rounded image in the item_type_24 layout.
 */
package app.adapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.BookType24;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OptionImageAdapter extends BaseQuickAdapter<BookType24.DataBean.OptionBean, BaseViewHolder> {

    public OptionImageAdapter() {
        super(ResourceIds.item_type_24);
    }

    @Override
    public void convert(BaseViewHolder helper, BookType24.DataBean.OptionBean item) {
        // The whole row is the click target, so the screen receives the tapped position through
        // the child-click callback.
        helper.addOnClickListener(new int[]{ViewIds.rootView});
        QMUIRadiusImageView ivPic = helper.getView(ViewIds.ivPic);
        GlideImageLoader.loadImage(mContext, item.getPic(), 0, ivPic);
    }
}
