/*
 * Fills the seven BindView fields of MyViewTemp from a source view and nulls them on unbind;
 * titleLayout, userNameLayout, loginText, topBar and cacheManager are not touched here, since
 * MyViewTemp assigns them itself in initWidget.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.mine.R;

public class MyViewTemp_ViewBinding implements Unbinder {
  public MyViewTemp target;

  public MyViewTemp_ViewBinding(MyViewTemp target, View source) {
    this.target = target;

    // A layout without any of these seven ids, or with a different view type under one, makes
    // binding throw with the field named in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvCacheNum = Utils.findRequiredViewAsType(source, R.id.tvCacheNum, "field 'tvCacheNum'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", QMUIRoundButton.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MyViewTemp target = this.target;
    // Clearing target first means a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvCacheNum = null;
    target.tvUserId = null;
    target.btnLogout = null;
    target.mScrollView = null;
  }
}
