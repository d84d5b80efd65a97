package com.study.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.widget.GoodsViewGroup;

import binding.util.ViewBindingUtils;
import app.study.mine.ViewIds;

/**
 * Fills the eight bound fields of UpdateNickNameView. mGroup comes from the id viewGroup.
 */
public class UpdateNickNameView_ViewBinding implements Unbinder {
  public UpdateNickNameView target;

  public UpdateNickNameView_ViewBinding(UpdateNickNameView target, View source) {
    this.target = target;

    target.topBar = ViewBindingUtils.findViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.etNickName = ViewBindingUtils.findViewAsType(source, ViewIds.etNickName, "field 'etNickName'", EditText.class);
    target.rbHot = ViewBindingUtils.findViewAsType(source, ViewIds.rbHot, "field 'rbHot'", RadioButton.class);
    target.rbBoy = ViewBindingUtils.findViewAsType(source, ViewIds.rbBoy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = ViewBindingUtils.findViewAsType(source, ViewIds.rbGirl, "field 'rbGirl'", RadioButton.class);
    target.radioGroup = ViewBindingUtils.findViewAsType(source, ViewIds.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // GoodsViewGroup.class is a raw type, so the TextView element type of mGroup is not checked
    // here.
    target.mGroup = ViewBindingUtils.findViewAsType(source, ViewIds.viewGroup, "field 'mGroup'", GoodsViewGroup.class);
    target.btnSave = ViewBindingUtils.findViewAsType(source, ViewIds.btnSave, "field 'btnSave'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    UpdateNickNameView target = this.target;
    // One unbind per binding. target is nulled next, so a repeat call throws.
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
