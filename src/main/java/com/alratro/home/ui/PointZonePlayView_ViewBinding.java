/*
 * Binds a PointZonePlayView to its layout with the same twelve ids and field types as the demo
 * binding. The constructor fills each field from source, and unbind empties them again.
 * Construction must happen after the layout is inflated, because every lookup is required.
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

public class PointZonePlayView_ViewBinding implements Unbinder {
  public PointZonePlayView target;

  public PointZonePlayView_ViewBinding(PointZonePlayView target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing from source or the
    // found view is not of the requested class, so a layout mismatch surfaces at bind time.
    target.playView = Utils.findRequiredViewAsType(source, ViewIds.playView, "field 'playView'", ImageView.class);
    target.btnLast = Utils.findRequiredViewAsType(source, ViewIds.btnLast, "field 'btnLast'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, ViewIds.btnNext, "field 'btnNext'", ImageView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, ViewIds.startTimeView, "field 'startTimeView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, ViewIds.seekBar, "field 'seekBar'", SeekBar.class);
    target.endTimeView = Utils.findRequiredViewAsType(source, ViewIds.endTimeView, "field 'endTimeView'", TextView.class);
    target.llSeekView = Utils.findRequiredViewAsType(source, ViewIds.llSeekView, "field 'llSeekView'", RelativeLayout.class);
    target.fullScreenView = Utils.findRequiredViewAsType(source, ViewIds.fullScreenView, "field 'fullScreenView'", ImageView.class);
    // cardView, btnBuy and lyRoot are declared as View, so these three use findRequiredView with
    // no cast.
    target.cardView = Utils.findRequiredView(source, ViewIds.cardView, "field 'cardView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnBuy = Utils.findRequiredView(source, ViewIds.btnBuy, "field 'btnBuy'");
    target.lyRoot = Utils.findRequiredView(source, ViewIds.lyRoot, "field 'lyRoot'");
  }

  @Override
  public void unbind() {
    PointZonePlayView target = this.target;
    // Reading and clearing this.target first makes unbind one-shot, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the target's widget fields are null, so code that touches them after unbind
    // gets a NullPointerException.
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
