/*
 * Delegate for a feedback form with a content box and a phone box, which callers read directly
 * through the public fields. initWidget applies light status bar mode and adds a back button that
 * finishes the activity. initTitle sets the title separately.
 */
package com.study.mine.ui;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class FeedbackView extends AppDelegate {

    @BindView(ViewIds.titleView)
    public LinearLayout titleView;

    @BindView(ViewIds.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;

    @BindView(ViewIds.etContent)
    public EditText etContent;
    @BindView(ViewIds.etPhone)
    public EditText etPhone;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_feedback;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
    }

    /**
     * Only sets the title text; it dereferences topBar, so call it after binding.
     */
    public void initTitle() {
        topBar.setTitle("意见反馈");
    }
}
