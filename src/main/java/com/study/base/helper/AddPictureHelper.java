/*
 * initPictureSelector must run once first: it sets a three-column grid and builds the adapter that
 * binds each cell. notifyChanged then rebuilds the cells from the selection plus the shared ADD
 * marker. A tap on the marker opens the gallery preloaded with selected and capped at maxCount,
 * and the activity must pass the picked list back through notifyChanged. selected is the state
 * shared by both steps.
 */
package com.study.base.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.study.base.R;

import app.calendar.GlideImageLoader;
import app.calendar.PictureImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of a form: the pictures picked so far and, below maxCount, an add cell that opens
 * PictureSelector for PictureConfig.CHOOSE_REQUEST. The activity hands the result to notifyChanged.
 */
public class AddPictureHelper {
    /**
     * This marker is compared by identity, so a real picture never matches it; being static, one
     * instance serves every helper.
     */
    private static final LocalMedia ADD = new LocalMedia();

    public Activity activity;
    public RecyclerView recyclerView;
    public int maxCount;
    /**
     * Read each time a cell is bound, so a change shows once the cells are next rebuilt through
     * notifyChanged.
     */
    public int addIcon = R.drawable.icon_apply_aftersale_add_pic;
    public List<LocalMedia> selected = new ArrayList<>();
    public BaseQuickAdapter<LocalMedia, BaseViewHolder> adapter;

    public AddPictureHelper(Context context, RecyclerView recyclerView, int maxCount) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.recyclerView = recyclerView;
        this.maxCount = maxCount;
    }

    public void setAddIcon(int addIcon) {
        this.addIcon = addIcon;
    }

    public void initPictureSelector() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_add_picture) {
            @Override
            protected void convert(BaseViewHolder holder, LocalMedia item) {
                ImageView ivPic = holder.getView(R.id.ivPic);
                if (item == ADD) {
                    ivPic.setImageResource(addIcon);
                } else {
                    GlideImageLoader.loadImage(activity, item.getPath(), 0, ivPic);
                }
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Taps on picture cells do nothing; only the add marker opens the gallery.
            if (a.getData().get(position) == ADD) {
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageLoader.getInstance())
                        .maxSelectNum(maxCount)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .selectionData(selected)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        recyclerView.setAdapter(adapter);
        // The first call shows just the add cell when maxCount is above 0 and nothing is picked
        // yet.
        notifyChanged(selected);
    }

    public void notifyChanged(List<LocalMedia> media) {
        // The caller's list itself becomes the new selection, and null clears it.
        selected = media == null ? new ArrayList<>() : media;
        // Copying keeps ADD out of selected. Example: maxCount 3 with two pictures gives three
        // cells with the add cell last, and with three pictures no add cell appears.
        List<LocalMedia> cells = new ArrayList<>(selected);
        if (cells.size() < maxCount) {
            cells.add(ADD);
        }
        // adapter is created in initPictureSelector, so calling this earlier fails.
        adapter.setNewData(cells);
    }
}
