/*
 * Binds collected items, each wrapping a book, to rows that show the book's cover, title,
 * description and an icon for the collection type. The first row also shows a placeholder view.
 * Row-root clicks are reported through the adapter's child-click mechanism.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.CollectList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CollectAdapter extends BaseQuickAdapter<CollectList, BaseViewHolder> {
    public CollectAdapter() {
        super(ResourceIds.item_collect_children_view);
    }

    @Override
    public void convert(BaseViewHolder holder, CollectList item) {
        holder.addOnClickListener(ViewIds.rootView);
        QMUIRadiusImageView ivPic = (QMUIRadiusImageView) holder.getView(ViewIds.ivPic);
        ImageView ivIcon = (ImageView) holder.getView(ViewIds.icon);
        View placeholderView = holder.getView(ViewIds.placeholderView);
        // Visibility is set in both branches because rows are recycled. Otherwise a view that was
        // once first would keep its placeholder at another position.
        if (holder.getAdapterPosition() == 0) {
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            placeholderView.setVisibility(View.GONE);
        }
        GlideImageLoader.loadImage(mContext, item.getBook().getPic(), 0, (ImageView) ivPic);
        holder.setText(ViewIds.tvTitle, item.getBook().getTitle());
        holder.setText(ViewIds.tvContent, item.getBook().getDescription());
        // Types 1, 2 and 3 each map to their own icon. Any other value leaves whatever icon the
        // recycled view already had.
        if (item.getType().getValue() == 1) {
            ivIcon.setImageResource(DrawableRes.icon_audio_collect);
        } else if (item.getType().getValue() == 2) {
            ivIcon.setImageResource(DrawableRes.icon_study_item_3);
        } else if (item.getType().getValue() == 3) {
            ivIcon.setImageResource(DrawableRes.icon_study_item_2);
        }
    }
}
