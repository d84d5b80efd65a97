/*
 * Describes the weekly study-plan screen for the delegate framework: seven weekday check boxes, an
 * AM and a PM radio button in one radio group, and a rounded time button. ButterKnife fills the
 * public fields through the matching binding class once the layout from getRootLayoutId is
 * inflated. Before that, and after unbind, the fields are null.
 */
package com.study.mine.ui;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ViewIds;
import com.study.mine.R;

public class StudyPlanListView extends AppDelegate {

    @BindView(ViewIds.cbSunday)
    public CheckBox cbSunday;
    @BindView(ViewIds.cbMonday)
    public CheckBox cbMonday;
    @BindView(ViewIds.cbTuesday)
    public CheckBox cbTuesday;
    @BindView(ViewIds.cbWednesday)
    public CheckBox cbWednesday;
    @BindView(ViewIds.cbThursday)
    public CheckBox cbThursday;
    @BindView(ViewIds.cbFriday)
    public CheckBox cbFriday;
    @BindView(ViewIds.cbSaturday)
    public CheckBox cbSaturday;
    @BindView(ViewIds.rbAM)
    public RadioButton rbAM;
    @BindView(ViewIds.rbPM)
    public RadioButton rbPM;
    @BindView(ViewIds.radioGroup)
    public RadioGroup radioGroup;
    @BindView(ViewIds.btnTime)
    public QMUIRoundButton btnTime;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_study_plan_list;
    }
}
