/*
 * Binds the reader view, background layout, title and progress text of a TxtReaderUi, throwing if
 * an id is missing or the view has another type. unbind nulls the four fields and throws if it is
 * called twice.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bifan.txtreaderlib.main.TxtReaderView;

import butterknife.internal.Utils;
import app.resource.ViewIds;

public class TxtReaderUi_ViewBinding implements Unbinder {
  public TxtReaderUi target;

  public TxtReaderUi_ViewBinding(TxtReaderUi target, View source) {
    this.target = target;

    target.txtReaderView = Utils.findRequiredViewAsType(source, ViewIds.txtReaderView, "field 'txtReaderView'", TxtReaderView.class);
    target.lyBg = Utils.findRequiredViewAsType(source, ViewIds.lyBg, "field 'lyBg'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    // The field is named mProgressText but its id is tvProgressText, so the error text names the
    // field and not the id.
    target.mProgressText = Utils.findRequiredViewAsType(source, ViewIds.tvProgressText, "field 'mProgressText'", TextView.class);
  }

  @Override
  public void unbind() {
    TxtReaderUi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtReaderView = null;
    target.lyBg = null;
    target.tvTitle = null;
    target.mProgressText = null;
  }
}
