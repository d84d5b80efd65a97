package app.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.study.base.model.VipCenter;

import app.study.profile.DrawableIds;
import app.study.profile.DrawableIds2;
import app.study.profile.LayoutIds;
import app.study.profile.ViewIds;
import f.g.a.c.a.BaseQuickAdapter;
import f.g.a.c.a.BaseViewHolder;

public class VipCenterAdapter extends BaseQuickAdapter<VipCenter.DataBean, BaseViewHolder> {

    public VipCenterAdapter() {
        super(LayoutIds.item_vip_center);
    }

    @Override
    public void convert(BaseViewHolder holder, VipCenter.DataBean item) {
        holder.a(new int[]{ViewIds.tvDes, ViewIds.rootView});
        // Money and title are written on every bind, so reused rows never show the previous row's
        // text.
        holder.setText(ViewIds.tvMoney, item.getMoney());
        holder.setText(ViewIds.tvTitle, item.getTitle());

        LinearLayout lyBg = holder.getView(ViewIds.lyBg);
        ImageView ivCheck = holder.getView(ViewIds.ivCheck);
        // Only 0 and 1 are handled; any other value changes neither the background nor the check
        // icon, so a reused row keeps the look from its last bind.
        if (item.getSelect() == 0) {
            lyBg.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.bg_tab_vip_n));
            ivCheck.setImageResource(DrawableIds2.icon_check_n);
        } else if (item.getSelect() == 1) {
            lyBg.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.bg_tab_vip_s));
            ivCheck.setImageResource(DrawableIds2.icon_check_s);
        }
    }
}
