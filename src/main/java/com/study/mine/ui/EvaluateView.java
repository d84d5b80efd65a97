/*
 * Delegate for a rating form with three rating bars and a text box. initEvents attaches a listener
 * to each bar that stores its latest rating as text in score1, score2 or score3. initWidget adds
 * the back button and makes the bars clickable. Callers read the scores and etContent directly
 * through the public fields.
 */
package com.study.mine.ui;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.MyRatingBar;
import com.study.base.widget.StatusBarHeightView;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class EvaluateView extends AppDelegate {

    @BindView(ViewIds.titleView)
    public LinearLayout titleView;

    @BindView(ViewIds.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;

    @BindView(ViewIds.bar1)
    public MyRatingBar bar1;
    @BindView(ViewIds.bar2)
    public MyRatingBar bar2;
    @BindView(ViewIds.bar3)
    public MyRatingBar bar3;
    @BindView(ViewIds.etContent)
    public EditText etContent;

    /**
     * Each score starts as "1" and keeps that value until its bar reports a change, so an
     * untouched bar still reads 1.
     */
    public String score1 = "1";
    public String score2 = "1";
    public String score3 = "1";

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_evaluate;
    }

    @Override
    public void initEvents() {
        // String.valueOf stores the rating in its printed form, so the exact text depends on the
        // numeric type the listener passes.
        bar1.setOnRatingChangeListener(ratingCount -> score1 = String.valueOf(ratingCount));
        bar2.setOnRatingChangeListener(ratingCount -> score2 = String.valueOf(ratingCount));
        bar3.setOnRatingChangeListener(ratingCount -> score3 = String.valueOf(ratingCount));
    }

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());

        bar1.setClickable(true);
        bar2.setClickable(true);
        bar3.setClickable(true);
    }

    /**
     * Sets the title only when a caller invokes this.
     */
    public void initTitle() {
        topBar.setTitle("评价");
    }
}
