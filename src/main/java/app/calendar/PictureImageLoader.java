/*
 * Supplies the PictureSelector image engine with Glide loads and is held as a lazily created
 * singleton. The single, folder, grid and GIF loads each put the URL straight into the view using
 * Glide's defaults. Only the GIF load forces GIF decoding.
 */
package app.calendar;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

//图片加载引擎
public class PictureImageLoader implements ImageEngine {

    public static PictureImageLoader instance;

    public static PictureImageLoader getInstance() {
        // Checking again inside the lock keeps two racing threads from each building an instance.
        if(instance == null) {
            synchronized (PictureImageLoader.class) {
                if(instance == null) {
                    instance = new PictureImageLoader();
                }
            }
        }
        return instance;
    }


    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // No placeholder, size or cache options are set, so Glide's defaults apply to these loads.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
    }

    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif restricts decoding to animated GIF data, so the image plays instead of showing a
        // single frame.
        RequestBuilder<GifDrawable> gifBuilder = Glide.with(context).asGif();
        gifBuilder.load(url);
        gifBuilder.into(imageView);

    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
