/*
 * Declares six views of a profile screen, among them a scroll view and a logout button, as fields
 * tagged with layout ids; MyViewNew_ViewBinding sets each one, and unbinding sets them back to
 * null.
 */
package com.study.mine.ui;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.themvp.view.AppDelegate;
import com.study.mine.R;

public class MyViewNew extends AppDelegate {

    public @BindView(R.id.tvName)
    TextView tvName;
    public @BindView(R.id.tvAge)
    TextView tvAge;
    public @BindView(R.id.tvJf)
    TextView tvJf;
    public @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;
    public @BindView(R.id.btnLogout)
    QMUIRoundButton btnLogout;

    public @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
}
