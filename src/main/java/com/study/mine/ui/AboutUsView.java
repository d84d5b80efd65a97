/*
 * Shows the about-us screen. Once the views are bound, initWidget turns on light status bar mode,
 * adds a back button that finishes the host activity and sets the title. loadContent then renders
 * an HTML string into tvContent, so it must only be called after binding.
 */
package com.study.mine.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import ui.drawables.DrawableIds;

/**
 * @function 关于我们
 */
public class AboutUsView extends AppDelegate {
    @BindView(ViewIds.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.titleView)
    public LinearLayout titleView;
    @BindView(ViewIds.tvContent)
    public TextView tvContent;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_about_us;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view -> getActivity().finish());
        topBar.setTitle("关于我们");
    }

    public void loadContent(String content) {
        // fromHtml builds a config whose settings only take effect if they are made before
        // into(tvContent), which starts the render. bind(this) uses this delegate as the render's
        // tag.
        RichTextConfig.RichTextConfigBuild builder = RichText.fromHtml(content);
        builder.bind(this);
        builder.autoFix(false);
        builder.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
        builder.into(tvContent);
    }

}
