/*
 * Binds book entries to cards with a cover and a title, and marks the selected entry by colouring
 * its card background. Row-root clicks are reported through the child-click mechanism.
 */
package app.home.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.BookList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GsjpkChildAdapter extends BaseQuickAdapter<BookList.ListBean, BaseViewHolder> {
    public GsjpkChildAdapter() {
        super(ResourceIds.item_gsjpk_child);
    }

    @Override
    public void convert(BaseViewHolder holder, BookList.ListBean gsjpkChild) {
        holder.addOnClickListener(ViewIds.rootView);
        CardView cvBg = (CardView) holder.getView(ViewIds.cvBg);
        ImageView ivPic = (QMUIRadiusImageView) holder.getView(ViewIds.ivPic);
        GlideImageLoader.loadImage(mContext, gsjpkChild.getPic(), DrawableRes.default_img, ivPic);
        holder.setText(ViewIds.tvTitle, gsjpkChild.getTitle());
        // Only is_select 1 counts as selected. Every other value gets a fully transparent
        // background, which also clears the highlight from a recycled card.
        if (gsjpkChild.getIs_select() == 1) {
            cvBg.setCardBackgroundColor(Color.parseColor("#F9AA06"));
        } else {
            cvBg.setCardBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}
