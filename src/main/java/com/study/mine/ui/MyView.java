/*
 * Declares the views of a screen as public fields tagged with layout ids; MyView_ViewBinding
 * assigns each one from the inflated layout and nulls it on unbind, so the fields are null before
 * binding and after unbind.
 */
package com.study.mine.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.themvp.view.AppDelegate;
import com.study.mine.R;

/**
 * Adds no methods of its own, so any behaviour comes from AppDelegate.
 */
public class MyView extends AppDelegate {

    public @BindView(R.id.ivMyDiploma)
    ImageView ivMyDiploma;
    public @BindView(R.id.tvLearningCentre)
    TextView tvLearningCentre;
    public @BindView(R.id.tvLeaderboard)
    TextView tvLeaderboard;
    public @BindView(R.id.tvCourseOrder)
    TextView tvCourseOrder;
    public @BindView(R.id.tvMyScores)
    TextView tvMyScores;
    public @BindView(R.id.tvName)
    TextView tvName;
    public @BindView(R.id.tvJbAPhone)
    TextView tvJbAPhone;
    public @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;

    public @BindView(R.id.btnLogout)
    QMUIRoundButton btnLogout;

    public @BindView(R.id.lyUserInfo)
    LinearLayout lyUserInfo;
}
