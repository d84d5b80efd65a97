/*
 * Connects CommVideoPlayView's eight view fields to the views of an inflated layout and
 * disconnects them again. Each lookup in the constructor uses ButterKnife's required form, which
 * throws an exception naming the field when the id is absent from source or the view has another
 * type. unbind nulls the fields and clears the target, so a later call is rejected.
 */
package com.study.asset.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import module.study.asset.R;

public class CommVideoPlayView_ViewBinding implements Unbinder {
  public CommVideoPlayView target;

  /**
   * The quoted field names appear only in the exception message of a failed lookup.
   */
  public CommVideoPlayView_ViewBinding(CommVideoPlayView target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source,R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.backView = Utils.findRequiredViewAsType(source,R.id.backView, "field 'backView'", ImageView.class);
    target.playView = Utils.findRequiredViewAsType(source,R.id.playView, "field 'playView'", ImageView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source,R.id.startTimeView, "field 'startTimeView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source,R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.endTimeView = Utils.findRequiredViewAsType(source,R.id.endTimeView, "field 'endTimeView'", TextView.class);
    target.llSeekView = Utils.findRequiredViewAsType(source,R.id.llSeekView, "field 'llSeekView'", LinearLayout.class);
    target.rlTouchView = Utils.findRequiredViewAsType(source,R.id.rlTouchView, "field 'rlTouchView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommVideoPlayView target = this.target;
    // Throws IllegalStateException when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.backView = null;
    target.playView = null;
    target.startTimeView = null;
    target.seekBar = null;
    target.endTimeView = null;
    target.llSeekView = null;
    target.rlTouchView = null;
  }
}
