/*
 * Shows one banner page whose image comes from a url string. The banner view asks for getLayoutId
 * to inflate a page, then calls onBind with that page's url.
 */
package app.banner;

import android.view.View;
import android.widget.ImageView;

import com.zhpan.bannerview.holder.ViewHolder;

import app.calendar.GlideImageLoader;
import app.resource.ResourceIds;
import app.resource.ViewIds;

/**
 * Banner page showing one image url.
 */
public class BannerHolder implements ViewHolder<String> {

    public ImageView.ScaleType scaleType;

    public BannerHolder(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.banner_item;
    }

    @Override
    public void onBind(View itemView, String data, int position, int size) {
        ImageView imageView = itemView.findViewById(ViewIds.ivPic);
        // Set on every bind, because a recycled page view may have been bound by a holder with
        // another scale type.
        imageView.setScaleType(scaleType);
        GlideImageLoader.loadImage(itemView.getContext(), data, 0, imageView);
    }
}
