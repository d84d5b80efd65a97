/*
 * Binds the five view fields of a RedeemCodeView to views found by id under a source view, and
 * nulls them again on unbind.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class RedeemCodeView_ViewBinding implements Unbinder {
  public RedeemCodeView target;

  /**
   * Each lookup throws if its id is missing under source or the view is not of the requested
   * class, so a layout without any one of these views fails here.
   */
  public RedeemCodeView_ViewBinding(RedeemCodeView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, ViewIds.ivPic, "field 'ivPic'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, ViewIds.etCode, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, ViewIds.etPhone, "field 'etPhone'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, ViewIds.btnSubmit, "field 'btnSubmit'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    RedeemCodeView target = this.target;
    // target is cleared before the fields, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivPic = null;
    target.etCode = null;
    target.etPhone = null;
    target.btnSubmit = null;
  }
}
