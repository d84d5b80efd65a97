/*
 * Full-screen image viewer: onCreate inflates the layout, finds the pager and calls fetchData,
 * which builds a pager adapter over the "urls" extra. Each page is a zoomable PhotoView loaded
 * through the image loader, and tapping it goes back. The pager then opens at the "index" extra.
 */
package com.study.base.comm.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;

import app.resource.ViewIds;
import app.res2.LayoutRes;
import app.calendar.GlideImageLoader;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

/**
 * 图片查阅界面
 */
public class PictureBrowseActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public int startIndex;

    /**
     * Must run after viewPager is assigned in onCreate; the start index defaults to 0.
     */
    public final void fetchData() {
        startIndex = getIntent().getIntExtra("index", 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(PictureBrowseActivity.this);
                GlideImageLoader.loadImage(PictureBrowseActivity.this, urls.get(position), 0, photoView);
                // The view is added to the container here and removed in destroyItem, so the pager
                // owns only the views it currently shows.
                container.addView(photoView);
                // Any tap on the image acts like the back key.
                photoView.setOnClickListener(v -> onBackPressed());
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity comparison
                // is enough.
                return view == object;
            }
        });
        // Set after the adapter exists, so the index maps to a page; for example, index 2 with
        // five URLs opens the third image.
        viewPager.setCurrentItem(startIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.photo_view);
        QMUIStatusBarHelper.translucent(this);
        viewPager = (ViewPager) findViewById(ViewIds.pager);
        fetchData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a request to the VM; collection is not guaranteed.
        System.gc();
    }
}
