/*
 * Binds the nine widget fields of AlphabetVideoPlayView to views found in a given root, and
 * releases them in unbind. Lookups happen once, in the constructor, so the root passed in must
 * already contain every id. unbind nulls the fields so the view objects are no longer held through
 * the delegate, and it can succeed only once.
 */
package com.alratro.home.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resource.ViewIds;


public class AlphabetVideoPlayView_ViewBinding implements Unbinder {
  public AlphabetVideoPlayView target;

  public AlphabetVideoPlayView_ViewBinding(AlphabetVideoPlayView target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw IllegalStateException with the
    // quoted field name in its message; the same holds for every lookup below.
    target.surfaceView = Utils.findRequiredViewAsType(source, ViewIds.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.backView = Utils.findRequiredViewAsType(source, ViewIds.backView, "field 'backView'", ImageView.class);
    target.playView = Utils.findRequiredViewAsType(source, ViewIds.playView, "field 'playView'", ImageView.class);
    target.ivRestart = Utils.findRequiredViewAsType(source, ViewIds.ivRestart, "field 'ivRestart'", ImageView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, ViewIds.startTimeView, "field 'startTimeView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, ViewIds.seekBar, "field 'seekBar'", SeekBar.class);
    target.endTimeView = Utils.findRequiredViewAsType(source, ViewIds.endTimeView, "field 'endTimeView'", TextView.class);
    target.llSeekView = Utils.findRequiredViewAsType(source, ViewIds.llSeekView, "field 'llSeekView'", LinearLayout.class);
    target.rlTouchView = Utils.findRequiredViewAsType(source, ViewIds.rlTouchView, "field 'rlTouchView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the widget fields are reset, so
    // any later call finds null and throws at the check below.
    AlphabetVideoPlayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.backView = null;
    target.playView = null;
    target.ivRestart = null;
    target.startTimeView = null;
    target.seekBar = null;
    target.endTimeView = null;
    target.llSeekView = null;
    target.rlTouchView = null;
  }
}
