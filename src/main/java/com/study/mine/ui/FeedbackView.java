package com.study.mine.ui;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;

import app.mine.res.DrawableIds2;
import app.mine.res.LayoutIds;
import app.base.common.util.IconUtils;
import app.base.common.util.StatusBarUtil;

/**
 * Feedback form with content and phone inputs.
 */
public class FeedbackView extends AppDelegate {

    @BindView
    public LinearLayout titleView;

    @BindView
    public StatusBarHeightView statusBarView;
    @BindView
    public QMUITopBar topBar;

    @BindView
    public EditText etContent;
    @BindView
    public EditText etPhone;

    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_feedback;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        StatusBarUtil.setup(getActivity());

        topBar.a(DrawableIds2.icon_back_black, IconUtils.newViewId()).setOnClickListener(v -> getActivity().finish());
    }

    /**
     * Must be called by the owner; initWidget leaves the title unset.
     */
    public void initTitle() {
        topBar.b("意见反馈");
    }
}
