/*
 * Shows the order confirmation screen: the delivery address, the order totals and a choice of
 * payment method. The radio listener turns the checked button into the payType code, and
 * setAddress records addressId. Together with count, these fields hold the choices the rest of the
 * program can read. setOrderInfo fills in the address first, then writes the same
 * points-plus-price total into both total views.
 */
package com.study.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.study.base.model.AddressList;
import com.study.base.model.OrderExchangeDataModel;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import ui.drawables.DrawableIds;

import top.androidman.SuperButton;

public class CommodityOrderSubmitView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.btnEditAddress)
    public QMUIRoundLinearLayout btnEditAddress;
    @BindView(ViewIds.tvProvince)
    public TextView tvProvince;
    @BindView(ViewIds.tvAddress)
    public TextView tvAddress;
    @BindView(ViewIds.tvNamePhone)
    public TextView tvNamePhone;

    @BindView(ViewIds.lyGoodsList)
    public LinearLayout lyGoodsList;

    @BindView(ViewIds.tvGoodsTotalPrice)
    public TextView tvGoodsTotalPrice;
    @BindView(ViewIds.tvGoodsTotalPrice1)
    public TextView tvGoodsTotalPrice1;

    @BindView(ViewIds.tvGoodsUnit1)
    public TextView tvGoodsUnit1;
    @BindView(ViewIds.tvGoodsUnit2)
    public TextView tvGoodsUnit2;


    @BindView(ViewIds.btnExchange)
    public SuperButton btnExchange;
    @BindView(ViewIds.lyBottom)
    public LinearLayout lyBottom;

    @BindView(ViewIds.rgPay)
    public RadioGroup rgPay;
    @BindView(ViewIds.rbWxPay)
    public RadioButton rbWxPay;
    @BindView(ViewIds.rbAliPay)
    public RadioButton rbAliPay;
    @BindView(ViewIds.rbJfPay)
    public RadioButton rbJfPay;


    /**
     * Quantity, starting at 1.
     */
    public int count = 1;
    /**
     * Code set by the radio listener: 20 for rbWxPay, 10 for rbAliPay and 0 for rbJfPay. It starts
     * at 20, the same value as rbWxPay, until a check change arrives.
     */
    public int payType = 20;
    /**
     * Empty until setAddress receives a non-null address; a null address does not clear it.
     */
    public String addressId = "";

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_commodity_order_submit;
    }

    @Override
    public void initEvents() {
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unmatched checked id leaves payType unchanged.
                if (checkedId == ViewIds.rbWxPay) {
                    payType = 20;
                } else if (checkedId == ViewIds.rbAliPay) {
                    payType = 10;
                }else if (checkedId == ViewIds.rbJfPay) {
                    payType = 0;
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
        topBar.setTitle("订单确认");
    }

    public void setOrderInfo(OrderExchangeDataModel info){
        setAddress(info.getAddress());
        // The text is the score, the points label, the price and the currency label; a score of
        // 100 and a price of 9.90 give 100积分+9.90元.
        tvGoodsTotalPrice.setText(info.getOrder_total_score()+"积分+"+info.getOrder_total_price()+"元");
        tvGoodsTotalPrice1.setText(info.getOrder_total_score()+"积分+"+info.getOrder_total_price()+"元");
    }

    public void setAddress(AddressList item){
        if(item!=null){
            // Without a region, the province line keeps its old text but is still made visible
            // below.
            if (item.getRegion() != null) {
                tvProvince.setText(item.getRegion().getProvince() + item.getRegion().getCity() + item.getRegion().getRegion());
            }
            addressId = item.getAddress_id();
            tvAddress.setText(item.getDetail());
            // Name and phone are separated by two tab characters.
            tvNamePhone.setText(item.getName() + "\t\t" + item.getPhone());
            tvProvince.setVisibility(View.VISIBLE);
            tvNamePhone.setVisibility(View.VISIBLE);
        }else{
            // Shows a choose-address prompt and hides the province and name lines.
            tvAddress.setText("请选择地址");
            tvProvince.setVisibility(View.GONE);
            tvNamePhone.setVisibility(View.GONE);
        }
    }
}
