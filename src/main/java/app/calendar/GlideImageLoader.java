/*
 * Wraps Glide to load any image model into an ImageView in three ways: plain with a placeholder,
 * forced GIF decoding, and rounded corners at a fixed size. The plain and rounded loads share the
 * same fallback for the placeholder and error drawable and cache everything on disk.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import ui.drawables.DrawableIds;

public class GlideImageLoader {

    /**
     * 简单加载单图
     */
    public static void loadImage(Context context, Object object, int pictureId, ImageView imgv) {
        // A pictureId of 0 means DrawableIds.default_img is used in both option slots below; any other
        // id is passed through.
        RequestBuilder<Drawable> drawableCrossFadeTransition = Glide.with(context).load(object);
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
        // dontAnimate drops the fade, so the image replaces the placeholder at once.
        drawableCrossFadeTransition.apply(new RequestOptions()
                .placeholder(pictureId == 0 ? DrawableIds.default_img : pictureId)
                .error(pictureId == 0 ? DrawableIds.default_img : pictureId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate());
        drawableCrossFadeTransition.into( imgv);
    }

    /**
     * 显示gif图
     */
    public static void loadGifImage(Context context, Object object, int pictureId, ImageView imgv) {
        // asGif makes the request decode only animated GIF data, so a non-GIF source fails to
        // load. No placeholder or error drawable is set on this path.
        RequestBuilder<GifDrawable> gifBuilder = Glide.with(context).asGif();
        gifBuilder.load(object);
        gifBuilder.into(imgv);
    }

    /**
     * 简单加载带圆角的图
     */
    public static void loadRoundedImage(Context context, Object object, int pictureId, ImageView imgv, int round) {
        // The corner radius is given in dp and converted to pixels, so round 8 on a screen with
        // density 2 becomes 16 px. override asks Glide to size the result to 300 by 300 pixels
        // before the corners are applied.
        RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(context, round))).override(300, 300);
        RequestBuilder<Drawable> drawableCrossFadeTransition = Glide
                .with(context)
                .load(object);
        drawableCrossFadeTransition.apply(myOptions
                .placeholder(pictureId == 0 ? DrawableIds.default_img : pictureId)
                .error(pictureId == 0 ? DrawableIds.default_img : pictureId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate());
        drawableCrossFadeTransition.into(imgv);
    }

}
