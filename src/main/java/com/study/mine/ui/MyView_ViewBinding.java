/*
 * Binds the ten BindView fields of MyView to views in a source hierarchy and releases them on
 * unbind; as long as the binding lives it holds a reference to the MyView.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.mine.R;

public class MyView_ViewBinding implements Unbinder
    {
    public MyView target;

    /**
     * Binds in an order unrelated to the field order in MyView; only the ids matter, each looked
     * up under source.
     */
    public MyView_ViewBinding(MyView target, View source) {
    this.target = target;
    
    // Each lookup throws, naming the field in its message, when source has no view with that id or
    // the view is not of the requested class, so construction either binds all ten fields or stops
    // part way with the earlier ones already set.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvJbAPhone = Utils.findRequiredViewAsType(source, R.id.tvJbAPhone, "field 'tvJbAPhone'", TextView.class);
    target.tvLearningCentre = Utils.findRequiredViewAsType(source, R.id.tvLearningCentre, "field 'tvLearningCentre'", TextView.class);
    target.tvLeaderboard = Utils.findRequiredViewAsType(source, R.id.tvLeaderboard, "field 'tvLeaderboard'", TextView.class);
    target.tvCourseOrder = Utils.findRequiredViewAsType(source, R.id.tvCourseOrder, "field 'tvCourseOrder'", TextView.class);
    target.tvMyScores = Utils.findRequiredViewAsType(source, R.id.tvMyScores, "field 'tvMyScores'", TextView.class);
    target.lyUserInfo = Utils.findRequiredViewAsType(source, R.id.lyUserInfo, "field 'lyUserInfo'", LinearLayout.class);
    target.ivMyDiploma = Utils.findRequiredViewAsType(source, R.id.ivMyDiploma, "field 'ivMyDiploma'", ImageView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", QMUIRoundButton.class);
    }

    @Override
    public void unbind() {
    MyView target = this.target;
    // Throws if unbind already ran, because target is set to null before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.ivAvatar = null;
    target.tvName = null;
    target.tvJbAPhone = null;
    target.tvLearningCentre = null;
    target.tvLeaderboard = null;
    target.tvCourseOrder = null;
    target.tvMyScores = null;
    target.lyUserInfo = null;
    target.ivMyDiploma = null;
    target.btnLogout = null;
}
}
