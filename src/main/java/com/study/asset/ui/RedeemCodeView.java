/*
 * Sets up a redeem-code page with a phone field, a code field, a submit button and a picture that
 * showPic loads through Glide. initWidget applies a light status bar, sets how the button reacts
 * to presses and disabling, links the button to both fields through FieldValidator, and builds the
 * top bar.
 */
package com.study.asset.ui;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.themvp.view.AppDelegate;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import app.resource.ResourceIds;
import app.res.DrawableIds;
import app.resource.ViewIds;
import app.ui.form.FieldValidator;
import app.calendar.GlideImageLoader;

public class RedeemCodeView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.ivPic)
    public ImageView ivPic;
    @BindView(ViewIds.etPhone)
    public EditText etPhone;
    @BindView(ViewIds.etCode)
    public EditText etCode;
    @BindView(ViewIds.btnSubmit)
    public QMUIRoundButton btnSubmit;


    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_redeem_code;
    }


    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // The button changes alpha when pressed and when disabled.
        btnSubmit.setChangeAlphaWhenPress(true);
        btnSubmit.setChangeAlphaWhenDisable(true);
        FieldValidator.createInstance().setView(btnSubmit).setFields(etPhone, etCode);

        initTopBar();
    }

    /**
     * The back action is wired in initTopBar, so no listeners are added here.
     */
    @Override
    public void initEvents() {
    }

    public void showPic(String pic) {
        GlideImageLoader.loadImage(getActivity(), pic, 0, ivPic);
    }

    public final void initTopBar() {
        // generateViewId gives the back button a fresh id, since the button is created in code
        // rather than in the layout.
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("兑换码");
    }
}
