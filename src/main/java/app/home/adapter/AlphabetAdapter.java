package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.home.DimenRes;
import app.resource.DrawableRes;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

/**
 * Alphabet image list whose items are drawable resource ids. The first item is always shown
 * unlocked.
 */
public class AlphabetAdapter extends a_2<Integer, b> {
    public RelativeLayout.LayoutParams imageLayoutParams;
    public boolean unlocked;

    public AlphabetAdapter(RelativeLayout.LayoutParams imageLayoutParams2) {
        super(ResourceIds.item_alphabet);
        this.imageLayoutParams = imageLayoutParams2;
    }

    public void setUnlocked(boolean unlocked2) {
        this.unlocked = unlocked2;
    }

    @Override
    public void a(b holder, Integer item) {
        holder.a(new int[]{ViewIds.imageView});
        int position = holder.getAdapterPosition();
        // New params on every bind, so a recycled row never keeps the last row's bottom margin.
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        rootLayoutParams.topMargin = (int) this.w.getResources().getDimension(DimenRes.dp_10);
        // Only the last item gets a bottom margin, so the list ends with the same gap it starts
        // with.
        if (position == getItemCount() - 1) {
            rootLayoutParams.bottomMargin = (int) this.w.getResources().getDimension(DimenRes.dp_10);
        } else {
            rootLayoutParams.bottomMargin = 0;
        }
        holder.a(ViewIds.rootView).setLayoutParams(rootLayoutParams);
        ImageView imageView = (ImageView) holder.a(ViewIds.imageView);
        // Every row shares the one params instance from the constructor, so changing it resizes
        // all images.
        imageView.setLayoutParams(this.imageLayoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundResource(item);
        ImageView lockView = (ImageView) holder.a(ViewIds.lockView);
        // Position 0 never shows the lock. Every other row shows it until setUnlocked(true).
        if (position == 0 || this.unlocked) {
            lockView.setVisibility(View.GONE);
        } else {
            lockView.setImageResource(DrawableRes.img_locked);
            lockView.setVisibility(View.VISIBLE);
        }
    }
}
