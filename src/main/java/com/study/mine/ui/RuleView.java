/*
 * Plain text screen: initWidget sets a light status bar, a back button that finishes the activity
 * and rounded corners on the title area, while setTitleAndContent fills in the top bar title and
 * the body text supplied by the caller.
 */
package com.study.mine.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;

import common.module.mine.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import common.widget.style.core.ViewStyle;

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
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        setupTopBar();
    }

    public final void setupTopBar() {
        topBar.addLeftImageButton(R.drawable.icon_back_black,QMUIViewHelper.generateViewId())
                .setOnClickListener(view-> getActivity().finish());

        // A radius of 10 is set on the builder for titleView and then applied.
        ViewStyle.Builder defaultConfig = ViewStyle.of(titleView);
        defaultConfig.setRadius(10.0f);
        defaultConfig.apply();
    }


    /**
     * Each call replaces both the title and the content text.
     */
    public void setTitleAndContent(String title, String content) {
        topBar.setTitle(title);
        tvContent.setText(content);
    }
}
