/*
 * Binds PointZoneDetails.BookBean items into item_point_zone_play_list rows. The row at
 * selectedPosition gets an enlarged picture by switching between two RelativeLayout params
 * supplied by the caller. Three public fields drive the binding: selectedPosition, flagShown and
 * purchased. The setters only store values, so rows change only after the caller has the adapter
 * rebind them. Books that are neither purchased nor free show unPurchasedView over the row.
 */
package app.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.PointZoneDetails;

import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.GlideImageLoader;

public class PointZonePlayAdapter extends BaseQuickAdapter<PointZoneDetails.BookBean, BaseViewHolder> {

    /**
     * Every row's ivPic receives one of these two instances, so all rows share the same two params
     * objects.
     */
    public final RelativeLayout.LayoutParams normalLayoutParams;
    public final RelativeLayout.LayoutParams selectedLayoutParams;

    /**
     * Defaults to 0, so the first row counts as selected until setSelectedPosition is called.
     */
    public int selectedPosition;
    /**
     * Set on the first bind of the selected row and never cleared here. The flag therefore appears
     * only on that first bind, and later binds of the selected row hide it.
     */
    public boolean flagShown;
    public boolean purchased;

    public PointZonePlayAdapter(RelativeLayout.LayoutParams normalLayoutParams, RelativeLayout.LayoutParams selectedLayoutParams) {
        super(ResourceIds.item_point_zone_play_list);
        this.normalLayoutParams = normalLayoutParams;
        this.selectedLayoutParams = selectedLayoutParams;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, PointZoneDetails.BookBean data) {
        holder.addOnClickListener(ViewIds.rootView);
        final View tvFlag = holder.getView(ViewIds.tvFlag);
        final View unPurchasedView = holder.getView(ViewIds.unPurchasedView);
        final QMUIRadiusImageView ivPic = holder.getView(ViewIds.ivPic);
        final QMUIRoundButton tvTitle = holder.getView(ViewIds.tvTitle);
        if(selectedPosition == holder.getAdapterPosition()){
            ivPic.setLayoutParams(selectedLayoutParams);
            tvFlag.setVisibility(flagShown ? View.INVISIBLE : View.VISIBLE);
            flagShown = true;
        }else{
            ivPic.setLayoutParams(normalLayoutParams);
            tvFlag.setVisibility(View.INVISIBLE);
        }
        GlideImageLoader.loadImage(mContext, data.getPic(), DrawableRes.default_img, ivPic);
        tvTitle.setText(data.getTitle());
        // Buying the whole list, or is_free == 1, hides the overlay. Otherwise the overlay shows
        // and tvFlag is forced invisible, overriding the selected-row choice above.
        if(purchased || (data.getIs_free() == 1)){
            unPurchasedView.setVisibility(View.GONE);
        }else{
            tvFlag.setVisibility(View.INVISIBLE);
            unPurchasedView.setVisibility(View.VISIBLE);
        }
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
