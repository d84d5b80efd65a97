/*
 * Binds sixteen views of SettingView: the constructor resolves every id in source and assigns the
 * view to the target's matching public field, and unbind sets all of them back to null. The
 * lookups mirror the @BindView fields declared in SettingView. A view bound there needs both a
 * lookup here and a null assignment in unbind.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import common.module.mine.R;

public class SettingView_ViewBinding implements Unbinder {
  public SettingView target;

  public SettingView_ViewBinding(SettingView target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or the view
    // is not of the given class, so the layout must provide all sixteen views.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    // The copy button is expected as a QMUIRoundButton, while the clickable rows are looked up as
    // LinearLayout; the layout's view classes must match these.
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btnCopy, "field 'btnCopy'", QMUIRoundButton.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.btnUpdateMobile = Utils.findRequiredViewAsType(source, R.id.btnUpdateMobile, "field 'btnUpdateMobile'", LinearLayout.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", TextView.class);
    target.btnLoginPwd = Utils.findRequiredViewAsType(source, R.id.btnLoginPwd, "field 'btnLoginPwd'", LinearLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    target.btnBindWechat = Utils.findRequiredViewAsType(source, R.id.btnBindWechat, "field 'btnBindWechat'", LinearLayout.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", TextView.class);
    target.btnBindQQ = Utils.findRequiredViewAsType(source, R.id.btnBindQQ, "field 'btnBindQQ'", LinearLayout.class);
    target.btnPointUnBind = Utils.findRequiredViewAsType(source, R.id.btnPointUnBind, "field 'btnPointUnBind'", LinearLayout.class);
    target.btnProtocol = Utils.findRequiredViewAsType(source, R.id.btnProtocol, "field 'btnProtocol'", LinearLayout.class);
    target.btnAbout = Utils.findRequiredViewAsType(source, R.id.btnAbout, "field 'btnAbout'", LinearLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    target.btnClearCache = Utils.findRequiredViewAsType(source, R.id.btnClearCache, "field 'btnClearCache'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the null check above
    // instead of running twice.
    this.target = null;

    target.topBar = null;
    target.tvId = null;
    target.btnCopy = null;
    target.tvMobile = null;
    target.btnUpdateMobile = null;
    target.tvPwd = null;
    target.btnLoginPwd = null;
    target.tvWechat = null;
    target.btnBindWechat = null;
    target.tvQQ = null;
    target.btnBindQQ = null;
    target.btnPointUnBind = null;
    target.btnProtocol = null;
    target.btnAbout = null;
    target.tvCache = null;
    target.btnClearCache = null;
  }
}
