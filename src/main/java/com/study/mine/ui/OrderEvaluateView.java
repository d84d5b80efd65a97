/*
 * Sets up an order-review form with a rating bar, text box and picture list: initWidget turns on
 * the light status bar, adds a back button that closes the activity, makes the rating bar
 * clickable and creates an AddPictureHelper on the bound RecyclerView. The title comes only from
 * setTopBarTitle.
 */
package com.study.mine.ui;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.helper.AddPictureHelper;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.MyRatingBar;
import com.study.mine.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class OrderEvaluateView extends AppDelegate {

    public @BindView(R.id.topBar)
    QMUITopBar topBar;
    public @BindView(R.id.bar1)
    MyRatingBar bar1;
    public @BindView(R.id.etContent)
    EditText etContent;
    public @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public void setTopBarTitle(){
        topBar.setTitle("发表评论");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_release_order_evaluate;
    }

    @Override
    public void initEvents() {

        bar1.setOnRatingChangeListener(ratingCount -> {
            String.valueOf(ratingCount);
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(R.mipmap.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
        bar1.setClickable(true);
        initPictureHelper();
    }

    /**
     * Null until initWidget runs initPictureHelper; it must be created after the views are bound,
     * since it is given mRecyclerView.
     */
    public AddPictureHelper pictureHelper;

    public final void initPictureHelper(){
        pictureHelper = new AddPictureHelper(getActivity(), mRecyclerView, 6);
        pictureHelper.initPictureSelector();
    }
}
