/*
 * TakePictures opens the camera when mode is 1 and the gallery for any other mode. It sets the
 * image engine, the maxCount limit and cropping, and preselects the given list when there is one.
 * It then waits for the result through a listener that forwards to the callback field.
 */
package com.study.base.helper;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.calendar.PictureImageLoader;

import java.util.List;

/**
 * Picks images from the album (mode 0) or takes one with the camera (mode 1) through PictureSelector.
 */
public class CameraHelper {

    public interface Callback {
        void onResult(List<LocalMedia> images);
    }

    public Activity activity;
    public Callback callback;

    public CameraHelper(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * A maxCount above 1 allows multiple selection; 1 or less switches to single mode. A null
     * selected list skips preselection.
     */
    public void TakePictures(int maxCount, boolean crop, int mode, List<LocalMedia> selected) {
        PictureSelector selector = PictureSelector.create(activity);
        PictureSelectionModel model = mode == 1 ? selector.openCamera(PictureMimeType.ofImage()) : selector.openGallery(PictureMimeType.ofImage());
        model.imageEngine(PictureImageLoader.getInstance())
                .maxSelectNum(maxCount)
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isEnableCrop(crop);
        if (selected != null) {
            model.selectionData(selected);
        }
        // The callback is read when the result comes, so it may be set after this call
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (callback != null) callback.onResult(result);
            }

            // Cancelling reports nothing, so the callback never hears about it.
            @Override
            public void onCancel() {
            }
        });
    }
}
