/*
 * Binds a list of drawable resource ids to alphabet tiles, one picture per row, with a lock badge
 * on each row after the first until the adapter is unlocked. The caller supplies one LayoutParams
 * object, and that same instance is given to every tile image. Each row's top and bottom spacing
 * is rebuilt on every bind.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.home.core.R;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AlphabetAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public RelativeLayout.LayoutParams imageLayoutParams;
    /**
     * Read only inside convert, so a change made through setUnlocked shows on a row only once that
     * row is bound again.
     */
    public boolean unlocked;

    public AlphabetAdapter(RelativeLayout.LayoutParams imageLayoutParams2) {
        super(ResourceIds.item_alphabet);
        this.imageLayoutParams = imageLayoutParams2;
    }

    public void setUnlocked(boolean unlocked2) {
        this.unlocked = unlocked2;
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        holder.addOnClickListener(ViewIds.imageView);
        int position = holder.getAdapterPosition();
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        rootLayoutParams.topMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        // Only the last row gets a bottom margin, so the list ends with the same gap it starts
        // with. Every other row relies on the next row's top margin for spacing.
        if (position == getItemCount() - 1) {
            rootLayoutParams.bottomMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        } else {
            rootLayoutParams.bottomMargin = 0;
        }
        holder.getView(ViewIds.rootView).setLayoutParams(rootLayoutParams);
        ImageView imageView = (ImageView) holder.getView(ViewIds.imageView);
        imageView.setLayoutParams(this.imageLayoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundResource(item);
        ImageView lockView = (ImageView) holder.getView(ViewIds.lockView);
        // Row 0 is always open. With unlocked false, rows 1 and up show the locked image.
        if (position == 0 || this.unlocked) {
            lockView.setVisibility(View.GONE);
        } else {
            lockView.setImageResource(DrawableRes.img_locked);
            lockView.setVisibility(View.VISIBLE);
        }
    }
}
