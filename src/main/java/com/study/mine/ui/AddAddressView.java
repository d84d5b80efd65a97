/*
 * Drives the add-or-edit shipping address form. initWidget sets the add title and creates a hidden
 * red delete text button in the top bar. showAddress later switches the screen to edit mode: it
 * changes the title, reveals that button and fills every field from an AddressList. setProvince
 * and setNameAndMobile fill single fields from plain strings, removing commas or spaces first.
 */
package com.study.mine.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.model.AddressList;
import com.study.base.themvp.view.AppDelegate;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import ui.drawables.DrawableIds;

import top.androidman.SuperButton;

/**
 * @function 添加地址 or 编辑地址
 */
public class AddAddressView extends AppDelegate {
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.etName)
    public EditText etName;
    @BindView(ViewIds.etMobile)
    public EditText etMobile;
    @BindView(ViewIds.etAddressDetails)
    public EditText etAddressDetails;
    @BindView(ViewIds.tvProvince)
    public TextView tvProvince;
    @BindView(ViewIds.cbDefaultAddress)
    public CheckBox cbDefaultAddress;
    @BindView(ViewIds.btnSave)
    public SuperButton btnSave;
    /**
     * Not bound from the layout. It is created in initWidget, so it stays null until initWidget
     * runs.
     */
    public Button deleteButton;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_add_address;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.setTitle("添加收货地址");
        // Kept in a field so showAddress can reveal it. It starts GONE, so a new address has no
        // delete action.
        deleteButton = topBar.addRightTextButton("删除", QMUIViewHelper.generateViewId());
        deleteButton.setTextColor(Color.parseColor("#F25D5A"));
        deleteButton.setVisibility(View.GONE);
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view -> getActivity().finish());
    }

    @Override
    public void initEvents() {

    }

    public void setProvince(String address) {
        // Removes every comma, so "A,B,C" shows as "ABC". address must be non-null.
        tvProvince.setText(address.replaceAll(",",""));
    }

    public void showAddress(AddressList address) {
        // A null address leaves the screen in add mode with its fields untouched.
        if (address == null) return;
        topBar.setTitle("编辑地址");
        deleteButton.setVisibility(View.VISIBLE);
        etName.setText(address.getName());
        etMobile.setText(address.getPhone());
        tvProvince.setText(address.getRegion().getProvince() + address.getRegion().getCity() + address.getRegion().getRegion());
        etAddressDetails.setText(address.getDetail());
        // is_default is an int flag: only the value 1 checks the box, and any other value unchecks
        // it.
        cbDefaultAddress.setChecked(address.getIs_default() == 1);
    }

    public void setNameAndMobile(String userName, String mobile) {
        // Strips all spaces, so "138 0000 0000" becomes "13800000000". mobile must be non-null.
        etMobile.setText(mobile.replaceAll(" ",""));
        etName.setText(userName);
    }
}
