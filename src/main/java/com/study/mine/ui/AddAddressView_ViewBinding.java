/*
 * Binds AddAddressView's seven annotated fields from an inflated layout and releases them on
 * unbind. deleteButton has no annotation and is created in code, so this class neither sets nor
 * clears it.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import app.resource.ViewIds;

import top.androidman.SuperButton;

public class AddAddressView_ViewBinding implements Unbinder {
  public AddAddressView target;

  public AddAddressView_ViewBinding(AddAddressView target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another type, so the layout must
    // contain all seven ids. The order of the lookups does not matter.
    target.topBar = Utils.findRequiredViewAsType(source, ViewIds.topBar, "field 'topBar'", QMUITopBar.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, ViewIds.tvProvince, "field 'tvProvince'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, ViewIds.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, ViewIds.etMobile, "field 'etMobile'", EditText.class);
    target.etAddressDetails = Utils.findRequiredViewAsType(source, ViewIds.etAddressDetails, "field 'etAddressDetails'", EditText.class);
    target.cbDefaultAddress = Utils.findRequiredViewAsType(source, ViewIds.cbDefaultAddress, "field 'cbDefaultAddress'", CheckBox.class);
    target.btnSave = Utils.findRequiredViewAsType(source, ViewIds.btnSave, "field 'btnSave'", SuperButton.class);
  }

  @Override
  public void unbind() {
    AddAddressView target = this.target;
    // A second unbind fails here. target is cleared before the fields, so this binding holds no
    // reference to the view after the call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvProvince = null;
    target.etName = null;
    target.etMobile = null;
    target.etAddressDetails = null;
    target.cbDefaultAddress = null;
    target.btnSave = null;
  }
}
