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

import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

/**
 * Child book list where the selected item gets an orange card background.
 */
public class GsjpkChildAdapter extends a_2<BookList.ListBean, b> {
    public GsjpkChildAdapter() {
        super(ResourceIds.item_gsjpk_child);
    }

    @Override
    public void a(b holder, BookList.ListBean gsjpkChild) {
        holder.a(new int[]{ViewIds.rootView});
        CardView cvBg = (CardView) holder.a(ViewIds.cvBg);
        ImageView ivPic = (QMUIRadiusImageView) holder.a(ViewIds.ivPic);
        GlideImageLoader.loadImage(this.w, gsjpkChild.getPic(), DrawableRes.default_img, ivPic);
        holder.a(ViewIds.tvTitle, gsjpkChild.getTitle());
        // The else branch resets the card to fully transparent, so a recycled selected card does
        // not stay orange.
        if (gsjpkChild.getIs_select() == 1) {
            cvBg.setCardBackgroundColor(Color.parseColor("#F9AA06"));
        } else {
            cvBg.setCardBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}
