package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import e.c.c_2;

import app.res.ViewIds;

public class ListenAndCheckView_ViewBinding implements Unbinder {
  public ListenAndCheckView target;

  public ListenAndCheckView_ViewBinding(ListenAndCheckView target, View source) {
    this.target = target;

    // Assigns every @BindView field of the delegate. Keep it in step with the annotations and with
    // unbind.
    target.tvTitle = c_2.b(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.lyOption = c_2.b(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
    target.ivPrevious = c_2.b(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = c_2.b(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = c_2.b(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    target.placeholder = c_2.a(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = c_2.b(source, ViewIds.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListenAndCheckView target = this.target;
    // A second call throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the delegate no longer holds the views once unbound.
    target.tvTitle = null;
    target.lyOption = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvPage = null;
    target.placeholder = null;
    target.icon = null;
  }
}
