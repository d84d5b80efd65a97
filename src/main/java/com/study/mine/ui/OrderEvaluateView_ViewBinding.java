/*
 * Finds the top bar, rating bar, text box and RecyclerView of OrderEvaluateView under a source
 * view and stores them in its fields; unbind nulls them, and a second unbind throws.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.MyRatingBar;
import com.study.mine.R;

public class OrderEvaluateView_ViewBinding implements Unbinder {
  public OrderEvaluateView target;

  public OrderEvaluateView_ViewBinding(OrderEvaluateView target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, with the field name in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.bar1 = Utils.findRequiredViewAsType(source, R.id.bar1, "field 'bar1'", MyRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches repeats.
    this.target = null;

    target.topBar = null;
    target.bar1 = null;
    target.etContent = null;
    target.mRecyclerView = null;
  }
}
