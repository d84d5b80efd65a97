/*
 * Declares the widgets of one screen as public fields of an AppDelegate: four image views, two
 * text views, a seek bar, a relative layout, a recycler view and three plain views. The fields
 * stay null until PointZonePlayViewDemo_ViewBinding fills them from the inflated layout, and
 * unbind sets them back to null.
 */
package com.alratro.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.study.base.themvp.view.AppDelegate;

import app.resource.ViewIds;

public class PointZonePlayViewDemo extends AppDelegate {

    @BindView(ViewIds.playView)
    public ImageView playView;
    @BindView(ViewIds.btnLast)
    public ImageView btnLast;
    @BindView(ViewIds.btnNext)
    public ImageView btnNext;
    @BindView(ViewIds.startTimeView)
    public TextView startTimeView;
    @BindView(ViewIds.seekBar)
    public SeekBar seekBar;
    @BindView(ViewIds.endTimeView)
    public TextView endTimeView;
    @BindView(ViewIds.llSeekView)
    public RelativeLayout llSeekView;
    @BindView(ViewIds.fullScreenView)
    public ImageView fullScreenView;
    /**
     * Typed as View, so the binding looks it up without a class check and accepts any widget type
     * at this id.
     */
    @BindView(ViewIds.cardView)
    public View cardView;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.btnBuy)
    public View btnBuy;
    @BindView(ViewIds.lyRoot)
    public View lyRoot;

}
