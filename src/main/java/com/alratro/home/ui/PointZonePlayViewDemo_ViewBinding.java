package com.alratro.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.resource.ViewIds;
import e.c.c_2;

/**
 * Binds every view field of one PointZonePlayViewDemo from the given root view. One instance
 * serves a single target and can be unbound once.
 */
public class PointZonePlayViewDemo_ViewBinding implements Unbinder {
  public PointZonePlayViewDemo target;

  public PointZonePlayViewDemo_ViewBinding(PointZonePlayViewDemo target, View source) {
    this.target = target;

    target.playView = c_2.b(source, ViewIds.playView, "field 'playView'", ImageView.class);
    target.btnLast = c_2.b(source, ViewIds.btnLast, "field 'btnLast'", ImageView.class);
    target.btnNext = c_2.b(source, ViewIds.btnNext, "field 'btnNext'", ImageView.class);
    target.startTimeView = c_2.b(source, ViewIds.startTimeView, "field 'startTimeView'", TextView.class);
    target.seekBar = c_2.b(source, ViewIds.seekBar, "field 'seekBar'", SeekBar.class);
    target.endTimeView = c_2.b(source, ViewIds.endTimeView, "field 'endTimeView'", TextView.class);
    target.llSeekView = c_2.b(source, ViewIds.llSeekView, "field 'llSeekView'", RelativeLayout.class);
    target.fullScreenView = c_2.b(source, ViewIds.fullScreenView, "field 'fullScreenView'", ImageView.class);
    // cardView, btnBuy and lyRoot are declared as plain View, so they are looked up without a
    // class argument; giving them a narrower type means changing both files.
    target.cardView = c_2.a(source, ViewIds.cardView, "field 'cardView'");
    target.mRecyclerView = c_2.b(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnBuy = c_2.a(source, ViewIds.btnBuy, "field 'btnBuy'");
    target.lyRoot = c_2.a(source, ViewIds.lyRoot, "field 'lyRoot'");
  }

  @Override
  public void unbind() {
    PointZonePlayViewDemo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a second unbind call throw
    // IllegalStateException instead of nulling the fields again.
    this.target = null;

    // After this point every view field of the target is null, so any callback still holding the
    // delegate must not touch its views.
    target.playView = null;
    target.btnLast = null;
    target.btnNext = null;
    target.startTimeView = null;
    target.seekBar = null;
    target.endTimeView = null;
    target.llSeekView = null;
    target.fullScreenView = null;
    target.cardView = null;
    target.mRecyclerView = null;
    target.btnBuy = null;
    target.lyRoot = null;
  }
}
