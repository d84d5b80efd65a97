package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import e.c.c_2;

import app.res.ViewIds;

/**
 * Fills PutItInOrderView's view fields by view id.
 */
public class PutItInOrderView_ViewBinding implements Unbinder {
  public PutItInOrderView target;

  public PutItInOrderView_ViewBinding(PutItInOrderView target, View source) {
    this.target = target;

    target.tvTitle = c_2.b(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.lyIndex = c_2.b(source, ViewIds.lyIndex, "field 'lyIndex'", LinearLayout.class);
    target.lyOption = c_2.b(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
    target.ivPrevious = c_2.b(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = c_2.b(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = c_2.b(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
  }

  /**
   * May run once. A second call throws IllegalStateException. All bound fields are then nulled.
   */
  @Override
  public void unbind() {
    PutItInOrderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lyIndex = null;
    target.lyOption = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvPage = null;
  }
}
