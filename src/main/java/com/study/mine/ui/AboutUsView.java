package com.study.mine.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;

import f.b0.b.c_2;
import f.b0.b.d_2;
import app.ui.drawables.util.IconUtils;
import app.ui.drawables.util.StatusBarUtil;
import app.mine.core.DrawableIds2;
import app.mine.core.LayoutIds;

/**
 * @function 关于我们
 */
public class AboutUsView extends AppDelegate {
    /**
     * Only the four annotated fields are filled by the generated binding; each must exist in the
     * root layout with a matching view type.
     */
    @BindView
    public StatusBarHeightView statusBarView;
    @BindView
    public QMUITopBar topBar;
    @BindView
    public LinearLayout titleView;
    @BindView
    public TextView tvContent;

    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_about_us;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtil.setLightMode(getActivity());
        topBar.a(DrawableIds2.icon_back_black, IconUtils.generateViewId()).setOnClickListener(view -> getActivity().finish());
        topBar.b("关于我们");
    }

    /**
     * All settings are applied to the builder before the target view is passed in the final call.
     */
    public void loadContent(String content) {
        d_2.b builder = c_2.c(content);
        builder.a(this);
        builder.a(false);
        // The two bounds are the int extremes, so no narrower range is set here.
        builder.a(Integer.MAX_VALUE, Integer.MIN_VALUE);
        builder.a(tvContent);
    }

}
