package com.study.mine.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.themvp.view.AppDelegate;

/**
 * Fields are public because MyView_ViewBinding writes them directly. Each is filled from the view
 * id with the same name and is null again after unbind.
 */
public class MyView extends AppDelegate {

    public @BindView
    ImageView ivMyDiploma;
    public @BindView
    TextView tvLearningCentre;
    public @BindView
    TextView tvLeaderboard;
    public @BindView
    TextView tvCourseOrder;
    public @BindView
    TextView tvMyScores;
    public @BindView
    TextView tvName;
    public @BindView
    TextView tvJbAPhone;
    public @BindView
    QMUIRadiusImageView ivAvatar;

    public @BindView
    QMUIRoundButton btnLogout;

    public @BindView
    LinearLayout lyUserInfo;
}
