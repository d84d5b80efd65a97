/*
 * Shows one goods item and lets the user add it to the cart or exchange it for an order. fetchData
 * reads goodsId from the launching intent, shows a loading indicator, requests the details and
 * hands the result to the view delegate. The add-to-cart and exchange buttons act at once when
 * spec_type is 10. Otherwise they act only if a spec and a positive quantity are already chosen,
 * and if not they open the specification popup. The popup saves the choice on the view delegate
 * (selectedSpecId, selectedNum) and then carries on with the action that opened it. RichText's
 * cache is set up in fetchData and cleared in onDestroy.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.core.BasePopupView;
import com.study.base.model.AddCart;
import com.study.base.model.GoodsDetails;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.dialog.CommoditySpecificationPopup;
import com.study.mine.ui.CommodityDetailsView;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.zzhoujay.richtext.RichText;
import app.calendar.ToastUtils;
import app.main.mine.R;

/**
 * Goods details screen. The view delegate holds the loaded details and the user's current spec
 * choice (selectedSpecId, selectedNum); this presenter reads those when adding to cart or exchanging.
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CommodityDetailsView.class)
@Route(path = "/home/activity_commodity_details", name = "商品详情")
public class CommodityDetailsActivity extends ActivityPresenter<CommodityDetailsView> {

    public String goodsId;

    // Stores the id under the "goodsId" key, which fetchData reads back; every later request uses
    // it.
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        RichText.initCacheDir(viewDelegate.getActivity());
        // This is null when the extra is absent, and it is sent to getGoodsDetails as it is.
        goodsId = getIntent().getStringExtra("goodsId");
        // Both result paths of loadGoodsDetails dismiss this indicator.
        showLoading();
        loadGoodsDetails();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        // Pairs with initCacheDir in fetchData, using the same activity.
        RichText.clear(viewDelegate.getActivity());
        super.onDestroy();
    }

    public final void bindClickListeners() {
        // One listener serves the four view ids listed after the lambda and branches on the
        // clicked id.
        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == R.id.btnAddCart) {
                // Taps are ignored until details arrive, because goodsDetails stays null until
                // bindGoods runs.
                if (viewDelegate.goodsDetails == null)
                    return;
                // With spec_type 10 the request goes out with whatever selectedSpecId and
                // selectedNum hold. Otherwise goods id, spec id and a quantity above zero must all
                // be set, or the popup opens with this button's id so the add resumes after the
                // choice.
                if (viewDelegate.goodsDetails.getDetail().getSpec_type() == 10) {
                    addToCart();
                } else {
                    if (!TextUtils.isEmpty(viewDelegate.goodsDetails.getDetail().getGoods_id()) && !TextUtils.isEmpty(viewDelegate.selectedSpecId) && viewDelegate.selectedNum > 0) {
                        addToCart();
                    } else {
                        showSpecification(v.getId());
                    }
                }
            } else if (v.getId() == R.id.lySpecification) {
                showSpecification(v.getId());
            } else if (v.getId() == R.id.btnShare) {
                showShareDialog();
            } else if (v.getId() == R.id.btnExchange) {
                if (viewDelegate.goodsDetails == null)
                    return;
                if (viewDelegate.goodsDetails.getDetail().getSpec_type() == 10) {
                    // An empty cartIds and type 1 tell CommodityOrderSubmitActivity to use its
                    // single-goods path.
                    CommodityOrderSubmitActivity.start(viewDelegate.getActivity(), viewDelegate.goodsDetails.getDetail().getGoods_id(), viewDelegate.selectedSpecId, viewDelegate.selectedNum, "", 1);
                } else {
                    if (!TextUtils.isEmpty(viewDelegate.goodsDetails.getDetail().getGoods_id()) && !TextUtils.isEmpty(viewDelegate.selectedSpecId) && viewDelegate.selectedNum > 0) {
                        CommodityOrderSubmitActivity.start(viewDelegate.getActivity(), viewDelegate.goodsDetails.getDetail().getGoods_id(), viewDelegate.selectedSpecId, viewDelegate.selectedNum, "", 1);
                    } else {
                        showSpecification(v.getId());
                    }
                }
            }
        }, R.id.btnAddCart, R.id.btnExchange, R.id.lySpecification, R.id.btnShare);
    }

    // Adds two grid items tagged 1 and 2; the click listener reads that tag back to tell them
    // apart.
    public final void showShareDialog(){
        QMUIBottomSheet.BottomGridSheetBuilder shareDialog = new QMUIBottomSheet.BottomGridSheetBuilder(viewDelegate.getActivity());
        shareDialog.addItem(R.drawable.icon_star_s, "微信", 1, 0);
        shareDialog.addItem(R.drawable.icon_star_s, "朋友圈", 2, 0);
        shareDialog.setAddCancelBtn(true);
        shareDialog.setAllowDrag(true);
        shareDialog.setTitle("分享到");
        shareDialog.setOnSheetItemClickListener((sheet, itemView) -> {
            // Any tag other than 1 falls into the second toast.
            int position = (Integer) itemView.getTag();
            if (position == 1) {
                ToastUtils.showToast("微信");
            } else {
                ToastUtils.showToast("朋友圈");
            }
            sheet.dismiss();
        });
        shareDialog.build().show();
    }

    public final void loadGoodsDetails() {
        // Both the success and the error branch dismiss the loading indicator, so it never stays
        // up after the request ends.
        HttpManager.getInstance().getMyRequest()
                .getGoodsDetails(goodsId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(goodsDetails -> {
                    showGoodsDetails(goodsDetails);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    // functionId picks the action to resume after selection: btnAddCart adds to the cart,
    // btnExchange opens order submission, and lySpecification only records the choice.
    public void showSpecification(final int functionId) {
        if (viewDelegate.goodsDetails == null)
            return;

        XPopup.Builder builder = new XPopup.Builder(viewDelegate.getActivity());
        builder.a(true);
        builder.d(true);
        BasePopupView popupView = new CommoditySpecificationPopup(viewDelegate.getActivity(), viewDelegate.goodsDetails, (specItems, pendingText, savedIndex) -> {
            // pendingText becomes the spec id and savedIndex the quantity; addToCart and the
            // exchange path read these fields later.
            viewDelegate.selectedSpecId = pendingText;
            viewDelegate.selectedNum = savedIndex;
            if (specItems != null) {
                // Joins the spec values with commas: values "Red" and "L" give "Red,L". A comma
                // goes only before items that are not last, so there is no trailing comma.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < specItems.size(); i++) {
                    stringBuffer.append(((GoodsDetails.SpecDataBean.SpecAttrBean.SpecItemsBean) specItems.get(i)).getSpec_value());
                    if (i < specItems.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                // The label changes only when specItems is non-null; the spec id and quantity are
                // stored in either case.
                viewDelegate.tvSelectedSpec.setText(stringBuffer.toString());
            }
            if (functionId == R.id.btnAddCart) {
                addToCart();
            } else if (functionId == R.id.lySpecification) {

            } else if (functionId == R.id.btnExchange) {
                CommodityOrderSubmitActivity.start(viewDelegate.getActivity(), goodsId, pendingText, savedIndex, "", 1);
            }
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    // Reads selectedNum and selectedSpecId at call time, so the popup must set them first for
    // goods that need a spec.
    public final void addToCart() {
        showLoading();
        HttpManager.getInstance().getMainRequest()
                .addCart(goodsId, viewDelegate.selectedNum, viewDelegate.selectedSpecId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(addCart -> {
                    onAddCartSuccess(addCart);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void onAddCartSuccess(AddCart addCart) {
        ToastUtils.showToast("加入购物车成功");
        // The cart count shown comes from the server's total in the response, not from a local
        // increment.
        viewDelegate.setCartNum(addCart.getCart_total_num());
    }

    public final void showGoodsDetails(GoodsDetails goodsDetails) {
        viewDelegate.bindGoods(goodsDetails);
    }
}
