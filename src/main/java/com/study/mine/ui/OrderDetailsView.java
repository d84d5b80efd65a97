/*
 * Presents one order's details: the ViewBinding class fills the BindView fields, initWidget adds a
 * back button that finishes the activity, and bindOrderDetails writes an OrderDetails object into
 * the text and image views. The evaluate button opens EvaluateActivity with orderId, which the
 * caller must set, since the field starts empty and an empty id makes the tap do nothing.
 * setTopBarTitle is separate from initWidget, so the title stays unset until it is called.
 */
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

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class OrderDetailsView extends AppDelegate {

  public @BindView(R.id.statusBarView) StatusBarHeightView statusBarView;
  public @BindView(R.id.topBar) QMUITopBar topBar;
  public @BindView(R.id.titleView) LinearLayout titleView;
  public @BindView(R.id.tvOrderId) TextView tvOrderId;
  public @BindView(R.id.tvState) TextView tvState;
  public @BindView(R.id.tvTitle) TextView tvTitle;
  public @BindView(R.id.tvIntro) TextView tvIntro;
  public @BindView(R.id.tvMoney) TextView tvMoney;
  public @BindView(R.id.tvDiscount) TextView tvDiscount;
  public @BindView(R.id.tvPMoney) TextView tvPMoney;
  public @BindView(R.id.tvPaymentMethod) TextView tvPaymentMethod;
  public @BindView(R.id.ivPic) ImageView ivPic;
  public @BindView(R.id.btnToEvaluate) QMUIRoundButton btnToEvaluate;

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
    QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    // generateViewId gives the back button an id of its own, so it does not clash with ids in the
    // layout.
    topBar.addLeftImageButton(R.mipmap.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> getActivity().finish());
  }

  public void setTopBarTitle(){
    topBar.setTitle("订单详情");
  }

  /**
   * Expects a non-null OrderDetails; each text is written as returned, with a label or a "￥" sign
   * prefixed, so a money value of 99.00 shows as "￥99.00".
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
    // The payment-method view shows the is_self value unchanged.
    tvPaymentMethod.setText(orderDetails.getIs_self());
  }
}
