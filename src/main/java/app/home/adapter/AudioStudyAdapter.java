/*
 * Shows book entries as cards whose size and title colour follow the book's selection flag, using
 * two pairs of layout parameters passed in by the caller. All binding happens in convertPayloads,
 * which ignores the payload list and redraws the whole card, while convert is left empty. Clicks
 * on the root view are reported through the adapter's child-click mechanism.
 */
package app.home.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.BookList;

import app.calendar.GlideImageLoader;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import java.util.List;

public class AudioStudyAdapter extends BaseQuickAdapter<BookList.ListBean, BaseViewHolder> {
    public RelativeLayout.LayoutParams selectedLayoutParams;
    public RelativeLayout.LayoutParams selectedImageLayoutParams;
    public RelativeLayout.LayoutParams unselectedLayoutParams;
    public RelativeLayout.LayoutParams unselectedImageLayoutParams;

    /**
     * The four LayoutParams objects are kept by reference and assigned to every bound card, so all
     * selected cards share one pair of instances and all unselected cards share the other.
     */
    public AudioStudyAdapter(RelativeLayout.LayoutParams selectedLayoutParams2, RelativeLayout.LayoutParams selectedImageLayoutParams2, RelativeLayout.LayoutParams unselectedLayoutParams2, RelativeLayout.LayoutParams unselectedImageLayoutParams2) {
        super(ResourceIds.item_audio_study);
        this.selectedLayoutParams = selectedLayoutParams2;
        this.selectedImageLayoutParams = selectedImageLayoutParams2;
        this.unselectedLayoutParams = unselectedLayoutParams2;
        this.unselectedImageLayoutParams = unselectedImageLayoutParams2;
    }

    @Override
    public void convert(BaseViewHolder holder, BookList.ListBean item) {
    }

    @Override
    public void convertPayloads(BaseViewHolder holder, BookList.ListBean book, List<Object> payloads) {
        holder.addOnClickListener(ViewIds.rootView);
        ImageView ivPic = (QMUIRadiusImageView) holder.getView(ViewIds.ivPic);
        TextView tvTitle = (TextView) holder.getView(ViewIds.tvTitle);
        RelativeLayout rlBg = (RelativeLayout) holder.getView(ViewIds.rlBg);
        GlideImageLoader.loadImage(mContext, book.getPic(), DrawableRes.default_img, ivPic);
        tvTitle.setText(book.getTitle());
        // Only an is_select value of 1 counts as selected. Any other value, including 0, gets the
        // unselected layout and a dark grey title. The early return keeps the unselected settings
        // from overwriting the selected ones.
        if (book.getIs_select() == 1) {
            rlBg.setLayoutParams(this.selectedLayoutParams);
            ivPic.setLayoutParams(this.selectedImageLayoutParams);
            tvTitle.setTextColor(Color.parseColor("#F9AA06"));
            return;
        }
        rlBg.setLayoutParams(this.unselectedLayoutParams);
        ivPic.setLayoutParams(this.unselectedImageLayoutParams);
        tvTitle.setTextColor(Color.parseColor("#333333"));
    }
}
