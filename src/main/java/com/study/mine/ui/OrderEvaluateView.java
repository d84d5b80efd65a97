package com.study.mine.ui;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.helper.AddPictureHelper;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.MyRatingBar;
import com.study.mine.R;

import f.s.a.s.k_2;
import f.s.a.s.l_2;

/**
 * Screen for writing an order review, made of a rating bar, a text field and a picture list.
 */
public class OrderEvaluateView extends AppDelegate {

    public @BindView
    QMUITopBar topBar;
    public @BindView
    MyRatingBar bar1;
    public @BindView
    EditText etContent;
    public @BindView
    RecyclerView mRecyclerView;

    public void setTopBarTitle(){
        topBar.b("发表评论");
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
        k_2.b(getActivity());
        topBar.a(R.mipmap.icon_back_black, l_2.a()).setOnClickListener(v -> getActivity().finish());
        bar1.setClickable(true);
        initPictureHelper();
    }

    /**
     * Null until initWidget calls initPictureHelper, which needs mRecyclerView already bound.
     */
    public AddPictureHelper pictureHelper;

    public final void initPictureHelper(){
        pictureHelper = new AddPictureHelper(getActivity(), mRecyclerView, 6);
        pictureHelper.initPictureSelector();
    }
}
