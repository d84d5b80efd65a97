package com.study.mine.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.OrderDetails;
import com.study.base.themvp.view.AppDelegate;
import app.calendar.GlideImageLoader;
import com.study.base.widget.StatusBarHeightView;
import com.study.mine.R;
import com.study.mine.activity.EvaluateActivity;

import f.s.a.s.k_2;
import f.s.a.s.l_2;

public class OrderDetailsView extends AppDelegate {

  public @BindView StatusBarHeightView statusBarView;
  public @BindView QMUITopBar topBar;
  public @BindView LinearLayout titleView;
  /**
   * Each name on this line is bound separately from the id of the same name.
   */
  public @BindView TextView tvOrderId, tvState, tvTitle, tvIntro, tvMoney, tvDiscount, tvPMoney, tvPaymentMethod;
  public @BindView ImageView ivPic;
  public @BindView QMUIRoundButton btnToEvaluate;

  /**
   * Stays empty until the caller sets it, and while it is empty the evaluate button does nothing.
   */
  public String orderId = "";

  @Override public int getRootLayoutId() {
    return R.layout.activity_order_details;
  }

  @Override public void initEvents() {
    setOnClickListener(v -> {
      if(v.getId() == R.id.btnToEvaluate){
        if(TextUtils.isEmpty(orderId)){return;}
        EvaluateActivity.start(getActivity(), orderId);
      }
    }, R.id.btnToEvaluate);
  }

  @Override public void initWidget() {
    super.initWidget();
    k_2.b(getActivity());
    topBar.a(R.mipmap.icon_back_black, l_2.a()).setOnClickListener(v -> getActivity().finish());
  }

  public void setTopBarTitle(){
    topBar.b("订单详情");
  }

  /**
   * orderDetails must not be null. Amount fields get a "￥" prefix, so money "99.00" shows
   * "￥99.00"; values are printed as returned, without formatting.
   */
  public void bindOrderDetails(OrderDetails orderDetails) {
    tvOrderId.setText("订单编号："+orderDetails.getOrder_id());
    tvState.setText(orderDetails.getZt());
    GlideImageLoader.loadImage(getActivity(), orderDetails.getPic(), 0, ivPic);
    tvTitle.setText(orderDetails.getTitle());
    tvIntro.setText(orderDetails.getIntro());
    tvMoney.setText("￥"+orderDetails.getMoney());
    tvDiscount.setText("￥"+orderDetails.getDiscount());
    tvPMoney.setText("￥"+orderDetails.getPmoney());
    tvPaymentMethod.setText(orderDetails.getIs_self());
  }
}
