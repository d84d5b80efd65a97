/*
 * Loads the video list from alphabet_video.json and the 26 letter drawables (a to z) into the
 * AlphabetView delegate. It then reads the unlock flag passed by launch and asks the view to
 * refresh its adapter.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.alratro.home.entity.AlphabetVideoEntity;
import com.alratro.home.ui.AlphabetView;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.common.util.io.JsonFileLoader;
import app.resource.DrawableRes;

import java.util.Arrays;

@Route(name = "小鬼课程", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = AlphabetView.class)
public class AlphabetActivity extends ActivityPresenter<AlphabetView> {


    // The unlock state travels as the boolean extra "unlocked", which fetchData reads back.
    public static void launch(Context context, boolean isUnlocked) {
        Intent intent = new Intent(context, AlphabetActivity.class);
        intent.putExtra("unlocked", isUnlocked);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        // Data and flag are both placed on the delegate before refreshAdapter, so the adapter is
        // rebuilt from complete state.
        loadVideoData();
        // A missing extra defaults to false, so the screen counts as locked unless launch said
        // otherwise.
        viewDelegate.isUnlocked = getIntent().getBooleanExtra("unlocked", false);
        viewDelegate.refreshAdapter();
    }

    // Fills two delegate fields: videoEntity, parsed by Gson from the JSON text, and itemIds, the
    // letter images in alphabetical order.
    public final void loadVideoData() {
        String json = new JsonFileLoader().load(AlphabetActivity.this, "alphabet_video.json");
        Gson gson = new Gson();
        AlphabetVideoEntity videoEntity = gson.fromJson(json, AlphabetVideoEntity.class);
        viewDelegate.videoEntity = videoEntity;
        // 添加图片数据
        viewDelegate.itemIds = Arrays.asList(DrawableRes.al_a, DrawableRes.al_b, DrawableRes.al_c, DrawableRes.al_d,
                DrawableRes.al_e, DrawableRes.al_f, DrawableRes.al_g, DrawableRes.al_h, DrawableRes.al_i, DrawableRes.al_j,
                DrawableRes.al_k, DrawableRes.al_l, DrawableRes.al_m, DrawableRes.al_n, DrawableRes.al_o, DrawableRes.al_p,
                DrawableRes.al_q, DrawableRes.al_r, DrawableRes.al_s, DrawableRes.al_t, DrawableRes.al_u, DrawableRes.al_v,
                DrawableRes.al_w, DrawableRes.al_x, DrawableRes.al_y, DrawableRes.al_z);
    }

}
