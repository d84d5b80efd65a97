/*
 * Looks up the top bar of SettingLoginPwdView by id in source and stores it in the target field;
 * unbind clears it and may be called only once, a repeat call throwing.
 */
package com.study.mine.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import common.module.mine.R;

public class SettingLoginPwdView_ViewBinding implements Unbinder {
  public SettingLoginPwdView target;

  public SettingLoginPwdView_ViewBinding(SettingLoginPwdView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    SettingLoginPwdView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
