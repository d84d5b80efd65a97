package com.study.mine.ui;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.themvp.view.AppDelegate;

/**
 * MyViewNew_ViewBinding assigns these public fields from same-named view ids, and they are null
 * again after unbind.
 */
public class MyViewNew extends AppDelegate {

    public @BindView
    TextView tvName;
    public @BindView
    TextView tvAge;
    public @BindView
    TextView tvJf;
    public @BindView
    QMUIRadiusImageView ivAvatar;
    public @BindView
    QMUIRoundButton btnLogout;

    public @BindView
    NestedScrollView mScrollView;
}
