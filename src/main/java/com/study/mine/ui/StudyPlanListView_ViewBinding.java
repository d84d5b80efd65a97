package com.study.mine.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import binding.util.ViewBindingUtils;
import app.study.mine.ViewIds;

/**
 * Binds the eleven view fields of StudyPlanListView from one root view and clears them again. One
 * instance serves a single bind and a single unbind.
 */
public class StudyPlanListView_ViewBinding implements Unbinder {
  public StudyPlanListView target;

  /**
   * source must contain every id below, each with a view of the matching type. Fields are assigned
   * in declaration order.
   */
  public StudyPlanListView_ViewBinding(StudyPlanListView target, View source) {
    this.target = target;

    target.cbSunday = ViewBindingUtils.findViewAsType(source, ViewIds.cbSunday, "field 'cbSunday'", CheckBox.class);
    target.cbMonday = ViewBindingUtils.findViewAsType(source, ViewIds.cbMonday, "field 'cbMonday'", CheckBox.class);
    target.cbTuesday = ViewBindingUtils.findViewAsType(source, ViewIds.cbTuesday, "field 'cbTuesday'", CheckBox.class);
    target.cbWednesday = ViewBindingUtils.findViewAsType(source, ViewIds.cbWednesday, "field 'cbWednesday'", CheckBox.class);
    target.cbThursday = ViewBindingUtils.findViewAsType(source, ViewIds.cbThursday, "field 'cbThursday'", CheckBox.class);
    target.cbFriday = ViewBindingUtils.findViewAsType(source, ViewIds.cbFriday, "field 'cbFriday'", CheckBox.class);
    target.cbSaturday = ViewBindingUtils.findViewAsType(source, ViewIds.cbSaturday, "field 'cbSaturday'", CheckBox.class);
    target.rbAM = ViewBindingUtils.findViewAsType(source, ViewIds.rbAM, "field 'rbAM'", RadioButton.class);
    target.rbPM = ViewBindingUtils.findViewAsType(source, ViewIds.rbPM, "field 'rbPM'", RadioButton.class);
    target.radioGroup = ViewBindingUtils.findViewAsType(source, ViewIds.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btnTime = ViewBindingUtils.findViewAsType(source, ViewIds.btnTime, "field 'btnTime'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    StudyPlanListView target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind hit the exception above.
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
