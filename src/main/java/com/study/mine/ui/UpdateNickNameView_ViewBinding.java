/*
 * Binds and releases the eight view fields of an UpdateNickNameView. The constructor finds each id
 * under the source view as its required type and throws if one is missing or has another type, so
 * the layout must contain every one. unbind nulls the fields after dropping its target, so a
 * second call throws.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.widget.GoodsViewGroup;

import butterknife.internal.Utils;
import app.resource.ViewIds;

public class UpdateNickNameView_ViewBinding implements Unbinder {
  public UpdateNickNameView target;

  public UpdateNickNameView_ViewBinding(UpdateNickNameView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.etNickName = Utils.findRequiredViewAsType(source, ViewIds.etNickName, "field 'etNickName'", EditText.class);
    target.rbHot = Utils.findRequiredViewAsType(source, ViewIds.rbHot, "field 'rbHot'", RadioButton.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, ViewIds.rbBoy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, ViewIds.rbGirl, "field 'rbGirl'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, ViewIds.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The raw GoodsViewGroup class is passed, so the TextView type argument of mGroup is not
    // checked here. It only matters where showNickNames casts the children.
    target.mGroup = Utils.findRequiredViewAsType(source, ViewIds.viewGroup, "field 'mGroup'", GoodsViewGroup.class);
    target.btnSave = Utils.findRequiredViewAsType(source, ViewIds.btnSave, "field 'btnSave'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    UpdateNickNameView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etNickName = null;
    target.rbHot = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.radioGroup = null;
    target.mGroup = null;
    target.btnSave = null;
  }
}
