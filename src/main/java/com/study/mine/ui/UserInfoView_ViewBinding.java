/*
 * Attaches UserInfoView's widget fields to views found in an inflated hierarchy and later detaches
 * them. The constructor fills every field from the source view, and unbind nulls the same fields
 * once; a second unbind call throws.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.widget.StatusBarHeightView;

import butterknife.internal.Utils;
import app.resource.ViewIds;

public class UserInfoView_ViewBinding implements Unbinder {
  public UserInfoView target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws if the id is missing or the view
   * is not of the given class; the quoted string names the field in that error message.
   */
  public UserInfoView_ViewBinding(UserInfoView target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, ViewIds.statusBarView, "field 'statusBarView'", StatusBarHeightView.class);
    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.titleView, "field 'titleView'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, ViewIds.etNickName, "field 'etNickName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, ViewIds.etAge, "field 'etAge'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, ViewIds.tvSex, "field 'tvSex'", TextView.class);
    target.lySex = Utils.findRequiredViewAsType(source, ViewIds.lySex, "field 'lySex'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, ViewIds.tvGrade, "field 'tvGrade'", TextView.class);
    target.lyGrade = Utils.findRequiredViewAsType(source, ViewIds.lyGrade, "field 'lyGrade'", LinearLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, ViewIds.rb1, "field 'rb1'", CheckBox.class);
    target.rb2 = Utils.findRequiredViewAsType(source, ViewIds.rb2, "field 'rb2'", CheckBox.class);
    target.rb3 = Utils.findRequiredViewAsType(source, ViewIds.rb3, "field 'rb3'", CheckBox.class);
    target.btnSave = Utils.findRequiredViewAsType(source, ViewIds.btnSave, "field 'btnSave'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    UserInfoView target = this.target;
    // target is cleared before the fields, so any later unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the views so the hierarchy is not held
    // through it.
    target.statusBarView = null;
    target.topBar = null;
    target.titleView = null;
    target.ivAvatar = null;
    target.etNickName = null;
    target.etAge = null;
    target.tvSex = null;
    target.lySex = null;
    target.tvGrade = null;
    target.lyGrade = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.btnSave = null;
  }
}
