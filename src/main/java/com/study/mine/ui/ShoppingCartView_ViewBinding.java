/*
 * Looks up six views of ShoppingCartView by id in source, namely the top bar, list, state view,
 * total text, select-all box and exchange button, and stores them in the target's fields; unbind
 * sets them back to null and may run only once.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.widget.StateView;

import common.module.mine.R;

import top.androidman.SuperButton;

public class ShoppingCartView_ViewBinding implements Unbinder {
  public ShoppingCartView target;

  public ShoppingCartView_ViewBinding(ShoppingCartView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The stated classes must match the views in the layout, otherwise findRequiredViewAsType
    // throws naming the field.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btnExchange, "field 'btnExchange'", SuperButton.class);
  }

  @Override
  public void unbind() {
    ShoppingCartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the guard above.
    this.target = null;

    target.topBar = null;
    target.mRecyclerView = null;
    target.stateView = null;
    target.tvTotalPrice = null;
    target.cbSelectAll = null;
    target.btnExchange = null;
  }
}
