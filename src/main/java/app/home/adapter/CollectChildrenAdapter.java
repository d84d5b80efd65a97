/*
 * Binds each UnlockModel to a row of the item_collect_children_view layout inside a
 * BaseQuickAdapter list. Each row shows the series' picture, title and description, and the module
 * number picks a small icon. Taps on rootView are registered as child clicks, so they reach
 * whatever item-child click listener is set on the adapter.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.UnlockModel;

import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.GlideImageLoader;

public class CollectChildrenAdapter extends BaseQuickAdapter<UnlockModel, BaseViewHolder> {
    public CollectChildrenAdapter() {
        super(ResourceIds.item_collect_children_view);
    }

    @Override
    public void convert(BaseViewHolder holder, UnlockModel data) {
        holder.addOnClickListener(ViewIds.rootView);
        final QMUIRadiusImageView ivPic = holder.getView(ViewIds.ivPic);
        final ImageView icon = holder.getView(ViewIds.icon);
        final View placeholderView = holder.getView(ViewIds.placeholderView);
        // Only the row at adapter position 0 shows the placeholder view. Every other row hides it,
        // so a recycled view never carries it further down the list.
        if(holder.getAdapterPosition() == 0){
            placeholderView.setVisibility(View.VISIBLE);
        }else{
            placeholderView.setVisibility(View.GONE);
        }
        GlideImageLoader.loadImage(mContext, data.getSeries().getPic(), 0, ivPic);
        holder.setText(ViewIds.tvTitle, data.getSeries().getTitle());
        holder.setText(ViewIds.tvContent, data.getSeries().getDescription());
        // Modules 1, 2 and 3 each map to their own icon. Any other value sets nothing, so the
        // ImageView keeps the drawable it last had.
        if(data.getModule() == 1){
            icon.setImageResource(DrawableRes.icon_study_item_1);
        }else if(data.getModule() == 2){
            icon.setImageResource(DrawableRes.icon_study_item_2);
        }else if(data.getModule() == 3){
            icon.setImageResource(DrawableRes.icon_study_item_3);
        }
    }
}
