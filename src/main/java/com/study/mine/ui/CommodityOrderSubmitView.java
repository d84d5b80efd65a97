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

import f.app.mine.DrawableIds2;
import f.app.mine.LayoutIds;
import f.app.mine.ViewIds;
import f.s.a.s.k_2;
import f.s.a.s.l_2;

import top.androidman.SuperButton;

/**
 * Order confirmation screen. It shows the delivery address and order totals and tracks the chosen
 * pay type.
 */
public class CommodityOrderSubmitView extends AppDelegate {

    @BindView
    public QMUITopBar topBar;
    @BindView
    public QMUIRoundLinearLayout btnEditAddress;
    @BindView
    public TextView tvProvince;
    @BindView
    public TextView tvAddress;
    @BindView
    public TextView tvNamePhone;

    @BindView
    public LinearLayout lyGoodsList;

    @BindView
    public TextView tvGoodsTotalPrice;
    @BindView
    public TextView tvGoodsTotalPrice1;

    @BindView
    public TextView tvGoodsUnit1;
    @BindView
    public TextView tvGoodsUnit2;


    @BindView
    public SuperButton btnExchange;
    @BindView
    public LinearLayout lyBottom;

    @BindView
    public RadioGroup rgPay;
    @BindView
    public RadioButton rbWxPay;
    @BindView
    public RadioButton rbAliPay;
    @BindView
    public RadioButton rbJfPay;


    public int count = 1;
    /**
     * Starts at 20, the same code rbWxPay sets, so the default matches the WeChat button.
     */
    public int payType = 20;
    /**
     * Stays empty until a non-null address is set. A later null address leaves the previous id in
     * place.
     */
    public String addressId = "";

    @Override
    public int getRootLayoutId() {
        return LayoutIds.activity_commodity_order_submit;
    }

    @Override
    public void initEvents() {
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps buttons to codes: rbWxPay 20, rbAliPay 10, rbJfPay 0. Any other id leaves
                // payType unchanged.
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
        k_2.b(getActivity());
        topBar.a(DrawableIds2.icon_back_black, l_2.a()).setOnClickListener(v -> getActivity().finish());
        topBar.b("订单确认");
    }

    public void setOrderInfo(OrderExchangeDataModel info){
        setAddress(info.getAddress());
        // Both total labels get the same text, for example score 100 and price "9.90" give
        // "100积分+9.90元".
        tvGoodsTotalPrice.setText(info.getOrder_total_score()+"积分+"+info.getOrder_total_price()+"元");
        tvGoodsTotalPrice1.setText(info.getOrder_total_score()+"积分+"+info.getOrder_total_price()+"元");
    }

    public void setAddress(AddressList item){
        if(item!=null){
            // With no region, tvProvince keeps its previous text but is still made visible below.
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
            tvAddress.setText("请选择地址");
            tvProvince.setVisibility(View.GONE);
            tvNamePhone.setVisibility(View.GONE);
        }
    }
}
