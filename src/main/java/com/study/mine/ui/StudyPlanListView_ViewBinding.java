/*
 * Wires a StudyPlanListView to its inflated views and releases them again. The constructor looks
 * up each of the eleven ids under the source view and stores the typed view in the matching public
 * field of the target. unbind clears the same eleven fields. One instance serves one bind-unbind
 * cycle, because unbind drops its own target reference before clearing.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import butterknife.internal.Utils;
import app.resource.ViewIds;

public class StudyPlanListView_ViewBinding implements Unbinder {
  public StudyPlanListView target;

  public StudyPlanListView_ViewBinding(StudyPlanListView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field description goes into that error message. A layout missing cbSunday therefore
    // fails here rather than later.
    target.cbSunday = Utils.findRequiredViewAsType(source, ViewIds.cbSunday, "field 'cbSunday'", CheckBox.class);
    target.cbMonday = Utils.findRequiredViewAsType(source, ViewIds.cbMonday, "field 'cbMonday'", CheckBox.class);
    target.cbTuesday = Utils.findRequiredViewAsType(source, ViewIds.cbTuesday, "field 'cbTuesday'", CheckBox.class);
    target.cbWednesday = Utils.findRequiredViewAsType(source, ViewIds.cbWednesday, "field 'cbWednesday'", CheckBox.class);
    target.cbThursday = Utils.findRequiredViewAsType(source, ViewIds.cbThursday, "field 'cbThursday'", CheckBox.class);
    target.cbFriday = Utils.findRequiredViewAsType(source, ViewIds.cbFriday, "field 'cbFriday'", CheckBox.class);
    target.cbSaturday = Utils.findRequiredViewAsType(source, ViewIds.cbSaturday, "field 'cbSaturday'", CheckBox.class);
    target.rbAM = Utils.findRequiredViewAsType(source, ViewIds.rbAM, "field 'rbAM'", RadioButton.class);
    target.rbPM = Utils.findRequiredViewAsType(source, ViewIds.rbPM, "field 'rbPM'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, ViewIds.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btnTime = Utils.findRequiredViewAsType(source, ViewIds.btnTime, "field 'btnTime'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    StudyPlanListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind hits the check above and throws instead
    // of running again.
    this.target = null;

    target.cbSunday = null;
    target.cbMonday = null;
    target.cbTuesday = null;
    target.cbWednesday = null;
    target.cbThursday = null;
    target.cbFriday = null;
    target.cbSaturday = null;
    target.rbAM = null;
    target.rbPM = null;
    target.radioGroup = null;
    target.btnTime = null;
  }
}
