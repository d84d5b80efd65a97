/*
 * Connects each view field of an AudioPlayView to the view with the matching id in an inflated
 * layout, and clears those fields again on unbind.
 */
package com.alratro.home.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.widget.RippleImageView;

import app.resource.ViewIds;

public class AudioPlayView_ViewBinding implements Unbinder {
    public AudioPlayView target;

    /**
     * Finds each of the twelve ids under source and casts the view to the field's type.
     * findRequiredViewAsType throws, naming the field, if a view is missing or has the wrong type,
     * so the layout must contain all of them.
     */
    public AudioPlayView_ViewBinding(AudioPlayView target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, ViewIds.ivCover, "field 'ivCover'", QMUIRadiusImageView.class);
        target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
        target.btnPrevious = Utils.findRequiredViewAsType(source, ViewIds.btnPrevious, "field 'btnPrevious'", ImageView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, ViewIds.btnNext, "field 'btnNext'", ImageView.class);
        target.ivMode = Utils.findRequiredViewAsType(source, ViewIds.ivMode, "field 'ivMode'", ImageView.class);
        target.tvCurDuration = Utils.findRequiredViewAsType(source, ViewIds.tvCurDuration, "field 'tvCurDuration'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, ViewIds.tvDuration, "field 'tvDuration'", TextView.class);
        target.cbPlay = Utils.findRequiredViewAsType(source, ViewIds.cbPlay, "field 'cbPlay'", CheckBox.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, ViewIds.ivCollect, "field 'ivCollect'", ImageView.class);
        target.rippleImageView = Utils.findRequiredViewAsType(source, ViewIds.rippleImageView, "field 'rippleImageView'", RippleImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, ViewIds.seekBar, "field 'seekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        AudioPlayView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding itself stops holding the delegate.
        this.target = null;

        // Sets every bound field to null; code that runs after unbind sees null, as the progress
        // timer's seekBar check expects.
        target.mRecyclerView = null;
        target.ivCover = null;
        target.tvPage = null;
        target.btnPrevious = null;
        target.btnNext = null;
        target.ivMode = null;
        target.tvCurDuration = null;
        target.tvDuration = null;
        target.cbPlay = null;
        target.ivCollect = null;
        target.rippleImageView = null;
        target.seekBar = null;
    }
}
