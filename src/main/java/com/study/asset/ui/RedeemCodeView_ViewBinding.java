package com.study.asset.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import binding.support.ViewBindingUtils;

import app.res.ViewIds;

/**
 * Binds the views of a RedeemCodeView from a source view and clears them again on unbind.
 */
public class RedeemCodeView_ViewBinding implements Unbinder {
  public RedeemCodeView target;

  public RedeemCodeView_ViewBinding(RedeemCodeView target, View source) {
    this.target = target;

    target.topBar = ViewBindingUtils.requireViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.ivPic = ViewBindingUtils.requireViewAsType(source, ViewIds.ivPic, "field 'ivPic'", ImageView.class);
    target.etCode = ViewBindingUtils.requireViewAsType(source, ViewIds.etCode, "field 'etCode'", EditText.class);
    target.etPhone = ViewBindingUtils.requireViewAsType(source, ViewIds.etPhone, "field 'etPhone'", EditText.class);
    target.btnSubmit = ViewBindingUtils.requireViewAsType(source, ViewIds.btnSubmit, "field 'btnSubmit'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    RedeemCodeView target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the check above catch any repeat call.
    this.target = null;

    // Nulling each field leaves the view holding no widget references after unbind.
    target.topBar = null;
    target.ivPic = null;
    target.etCode = null;
    target.etPhone = null;
    target.btnSubmit = null;
  }
}
