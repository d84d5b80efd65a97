package com.study.mine.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;

import common.module.mine.R;
import common.system.ui.util.StatusBarUtils;
import common.system.ui.util.ViewIdUtils;
import common.widget.style.core.ViewStyle;

/**
 * Shows a titled page of text. The title and content come only from setTitleAndContent.
 */
public class RuleView extends AppDelegate {
    @BindView(R.id.topBar)
    public QMUITopBar topBar;
    @BindView(R.id.titleView)
    public LinearLayout titleView;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtils.setupStatusBar(getActivity());
        setupTopBar();
    }

    public final void setupTopBar() {
        topBar.a(R.drawable.icon_back_black,ViewIdUtils.generateViewId())
                .setOnClickListener(view-> getActivity().finish());

        // Rounds titleView's corners to a radius of 10.
        ViewStyle.Builder defaultConfig = ViewStyle.of(titleView);
        defaultConfig.setRadius(10.0f);
        defaultConfig.apply();
    }


    /**
     * Call this after initWidget, because both views are bound by then.
     */
    public void setTitleAndContent(String title, String content) {
        topBar.b(title);
        tvContent.setText(content);
    }
}
