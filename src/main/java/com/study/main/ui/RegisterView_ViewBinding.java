/*
 * Binds the views of a RegisterView to its fields from a source view, and later clears them. The
 * constructor looks up each field by its ViewIds id and casts it to the declared widget type.
 * unbind nulls the same ten fields so the target no longer holds view references. Each binding
 * object can be unbound only once.
 */
package com.study.main.ui;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.widget.ClearEditText;
import com.study.base.widget.StatusBarHeightView;

import app.resource.ViewIds;

public class RegisterView_ViewBinding implements Unbinder {
  /** 注册界面视图 */
  public RegisterView target;

  /**
   * Butter Knife's findRequiredViewAsType throws when an id is missing or the view has another
   * type, and the quoted field name goes into that error. So all ten views must exist in the
   * layout with these types.
   */
  public RegisterView_ViewBinding(RegisterView target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, ViewIds.etMobile, "field 'etMobile'", ClearEditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, ViewIds.etCaptcha, "field 'etCaptcha'", ClearEditText.class);
    target.btnGetCaptcha = Utils.findRequiredViewAsType(source, ViewIds.btnGetCaptcha, "field 'btnGetCaptcha'", QMUIRoundButton.class);
    target.etPwd = Utils.findRequiredViewAsType(source, ViewIds.etPwd, "field 'etPwd'", ClearEditText.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, ViewIds.cbShowPwd, "field 'cbShowPwd'", CheckBox.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, ViewIds.etPwd1, "field 'etPwd1'", ClearEditText.class);
    target.cbShowPwd1 = Utils.findRequiredViewAsType(source, ViewIds.cbShowPwd1, "field 'cbShowPwd1'", CheckBox.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, ViewIds.btnRegister, "field 'btnRegister'", QMUIRoundButton.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields. A second
    // unbind call therefore finds null and throws IllegalStateException instead of clearing again.
    RegisterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCaptcha = null;
    target.btnGetCaptcha = null;
    target.etPwd = null;
    target.cbShowPwd = null;
    target.etPwd1 = null;
    target.cbShowPwd1 = null;
    target.btnRegister = null;
    target.statusBarView = null;
    target.topBar = null;
  }
}
