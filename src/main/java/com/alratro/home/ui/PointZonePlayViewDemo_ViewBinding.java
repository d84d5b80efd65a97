/*
 * Connects a PointZonePlayViewDemo to its inflated layout. The constructor looks up each widget by
 * its ViewIds id and writes it into the matching public field, and unbind later clears those
 * fields. The binding keeps the target so unbind can reach it, and it can be unbound only once.
 */
package com.alratro.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.resource.ViewIds;
import butterknife.internal.Utils;

public class PointZonePlayViewDemo_ViewBinding implements Unbinder {
  public PointZonePlayViewDemo target;

  public PointZonePlayViewDemo_ViewBinding(PointZonePlayViewDemo target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view has a different class. The quoted field name is used only in that error message.
    target.playView = Utils.findRequiredViewAsType(source, ViewIds.playView, "field 'playView'", ImageView.class);
    target.btnLast = Utils.findRequiredViewAsType(source, ViewIds.btnLast, "field 'btnLast'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, ViewIds.btnNext, "field 'btnNext'", ImageView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, ViewIds.startTimeView, "field 'startTimeView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, ViewIds.seekBar, "field 'seekBar'", SeekBar.class);
    target.endTimeView = Utils.findRequiredViewAsType(source, ViewIds.endTimeView, "field 'endTimeView'", TextView.class);
    target.llSeekView = Utils.findRequiredViewAsType(source, ViewIds.llSeekView, "field 'llSeekView'", RelativeLayout.class);
    target.fullScreenView = Utils.findRequiredViewAsType(source, ViewIds.fullScreenView, "field 'fullScreenView'", ImageView.class);
    // findRequiredView skips the class check because the field is a plain View.
    target.cardView = Utils.findRequiredView(source, ViewIds.cardView, "field 'cardView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnBuy = Utils.findRequiredView(source, ViewIds.btnBuy, "field 'btnBuy'");
    target.lyRoot = Utils.findRequiredView(source, ViewIds.lyRoot, "field 'lyRoot'");
  }

  @Override
  public void unbind() {
    PointZonePlayViewDemo target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references, so the views can be collected after the screen
    // goes away.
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
