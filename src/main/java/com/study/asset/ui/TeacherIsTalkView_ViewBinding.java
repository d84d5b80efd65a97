/*
 * Binds the nine view fields of a TeacherIsTalkView, from the SurfaceView to the touch
 * RelativeLayout, to views found by id under a source view, and releases them on unbind. Each
 * field is cast to its declared class, so a layout that uses another widget type for any of these
 * ids fails at binding time rather than later.
 */
package com.study.asset.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class TeacherIsTalkView_ViewBinding implements Unbinder {
  public TeacherIsTalkView target;

  /**
   * Lookups run in the order below and stop with an exception at the first id that is missing or
   * of the wrong class; fields assigned before that point stay set on the target.
   */
  public TeacherIsTalkView_ViewBinding(TeacherIsTalkView target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, ViewIds.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.cbLock = Utils.findRequiredViewAsType(source, ViewIds.cbLock, "field 'cbLock'", CheckBox.class);
    target.backView = Utils.findRequiredViewAsType(source, ViewIds.backView, "field 'backView'", ImageView.class);
    target.playView = Utils.findRequiredViewAsType(source, ViewIds.playView, "field 'playView'", ImageView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, ViewIds.startTimeView, "field 'startTimeView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, ViewIds.seekBar, "field 'seekBar'", SeekBar.class);
    target.endTimeView = Utils.findRequiredViewAsType(source, ViewIds.endTimeView, "field 'endTimeView'", TextView.class);
    target.llSeekView = Utils.findRequiredViewAsType(source, ViewIds.llSeekView, "field 'llSeekView'", LinearLayout.class);
    target.rlTouchView = Utils.findRequiredViewAsType(source, ViewIds.rlTouchView, "field 'rlTouchView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeacherIsTalkView target = this.target;
    // Clearing target before nulling the fields makes unbind a one-time call; a second call throws
    // instead of touching the released delegate again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.cbLock = null;
    target.backView = null;
    target.playView = null;
    target.startTimeView = null;
    target.seekBar = null;
    target.endTimeView = null;
    target.llSeekView = null;
    target.rlTouchView = null;
  }
}
