/*
 * Both overloads start PictureBrowseActivity with the first count urls under the extra "urls" and
 * the start position under "index"; the anchor view is not read.
 */
package com.study.base.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.study.base.comm.activity.PictureBrowseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens the picture browser on the given images, at the given position.
 */
public class PicturePreviewHelper {

    public static void show(Context context, String url, ImageView imageView) {
        // A single url is shown as a one-item list at position 0.
        show(context, Collections.singletonList(url), imageView, 1, 0);
    }

    public static void show(Context context, List<String> urls, View anchor, int count, int position) {
        Intent intent = new Intent(context, PictureBrowseActivity.class);
        // count must lie between 0 and the list size, or subList throws. The copy into a new
        // ArrayList is there because the extra takes an ArrayList.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls.subList(0, count)));
        intent.putExtra("index", position);
        context.startActivity(intent);
    }
}
