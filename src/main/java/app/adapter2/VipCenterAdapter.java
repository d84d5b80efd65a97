/*
 * Binds VIP plan rows. Each row shows the item's price and title, and reports clicks on its
 * description and root views to the adapter's child-click listener. Its background and check icon
 * are switched by the item's select flag.
 */
package app.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.study.base.model.VipCenter;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VipCenterAdapter extends BaseQuickAdapter<VipCenter.DataBean, BaseViewHolder> {

    public VipCenterAdapter() {
        super(ResourceIds.item_vip_center);
    }

    @Override
    public void convert(BaseViewHolder holder, VipCenter.DataBean item) {
        holder.addOnClickListener(new int[]{ViewIds.tvDes, ViewIds.rootView});
        holder.setText(ViewIds.tvMoney, item.getMoney());
        holder.setText(ViewIds.tvTitle, item.getTitle());

        LinearLayout lyBg = holder.getView(ViewIds.lyBg);
        ImageView ivCheck = holder.getView(ViewIds.ivCheck);
        // Select 0 draws the unselected background and icon, and 1 draws the selected ones. Any
        // other value sets neither, so a recycled view keeps whatever it last showed.
        if (item.getSelect() == 0) {
            lyBg.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.bg_tab_vip_n));
            ivCheck.setImageResource(DrawableIds.icon_check_n);
        } else if (item.getSelect() == 1) {
            lyBg.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.bg_tab_vip_s));
            ivCheck.setImageResource(DrawableIds.icon_check_s);
        }
    }
}
