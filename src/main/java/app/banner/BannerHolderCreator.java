/*
 * Lets the banner view make a new BannerHolder for each page, all sharing the scale type given
 * here.
 */
package app.banner;

import android.widget.ImageView;

import com.zhpan.bannerview.holder.HolderCreator;

public class BannerHolderCreator implements HolderCreator<BannerHolder> {

    public ImageView.ScaleType scaleType;

    public BannerHolderCreator(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Passes the current scaleType, so a change to the field applies only to holders made
     * afterwards.
     */
    @Override
    public BannerHolder createViewHolder() {
        return new BannerHolder(scaleType);
    }
}
