/*
 * Runs the after-sale request form. It has a transparent top bar with a back button, a reason
 * label filled from a popup, a free-text field and a picture picker grid. initWidget creates the
 * AddPictureHelper on mRecyclerView. The reason button opens ReasonForReturnPopup, whose callback
 * writes the chosen text into tvReason.
 */
package com.study.mine.ui;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.helper.AddPictureHelper;
import com.study.base.themvp.view.AppDelegate;
import com.study.mine.dialog.ReasonForReturnPopup;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.resource.ViewIds;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;

public class ApplyAfterSaleView extends AppDelegate {
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.etContent)
    public EditText etContent;
    @BindView(ViewIds.tvReason)
    public TextView tvReason;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Created by initPictureHelper, so it is null until initWidget has run.
     */
    public AddPictureHelper pictureHelper;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_commodity_apply_aftersale;
    }

    @Override
    public void initEvents() {
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnReasonForReturn) {
                showReasonPopup();
            }
        },ViewIds.btnReasonForReturn);
    }


    /**
     * Replaces the top bar title. The title stays unset unless a caller invokes this.
     */
    public void setServiceTitle(){
        topBar.setTitle("选择服务");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view -> getActivity().finish());
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        initPictureHelper();
    }

    public final void initPictureHelper() {
        // Reads mRecyclerView, so this must run only after the views are bound.
        pictureHelper = new AddPictureHelper(getActivity(), mRecyclerView, 3);
        pictureHelper.setAddIcon(DrawableIds.icon_apply_aftersale_add_pic);
        pictureHelper.initPictureSelector();
    }

    public final void showReasonPopup() {
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        builder.a(true);
        builder.d(true);
        // The callback receives the chosen reason and copies it into tvReason unchanged.
        ReasonForReturnPopup popup = new ReasonForReturnPopup(getActivity(), content -> {
            tvReason.setText(content);
        });
        builder.asCustom(popup);
        popup.show();
    }
}
