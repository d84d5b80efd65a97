/*
 * Bottom sheet for picking a product's spec items and a quantity, which then reports the matching
 * SKU to a SpecSelectListener. onCreate fills the header from goods.getDetail() and sums stock
 * over all SKUs. It shows the price according to pay type. When spec_type is 20, it builds one row
 * per spec attribute and preselects the first item of each. Row clicks overwrite that attribute's
 * entry in selectedItems. On confirm, the item ids are joined with "_", matched against spec_list
 * to find skuId, and passed to the listener with quantity before the sheet dismisses.
 */
package com.study.mine.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.GoodsDetails;
import com.study.base.widget.GoodsViewGroup;
import com.study.mine.activity.CommodityEvaluateActivity;

import app.calendar.GlideImageLoader;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

public class CommoditySpecificationPopup extends BottomPopupView {
    /**
     * Read both while the views are being filled and again on confirm, so getDetail() must be
     * non-null for the life of the sheet.
     */
    public GoodsDetails goods;
    public QMUIRoundButton numButton;
    /**
     * Starts at 1. The lower button never takes it below 1, and the add button has no upper limit.
     */
    public int quantity = 1;
    public SpecSelectListener listener;
    /**
     * Stays null unless a confirm finds a matching spec_list entry, and keeps an earlier match if
     * a later confirm finds none.
     */
    public String skuId;
    /**
     * One entry per spec attribute that has items, in getSpec_attr() order, each holding the
     * chosen item of its attribute.
     */
    public List<GoodsDetails.SpecDataBean.SpecAttrBean.SpecItemsBean> selectedItems = new ArrayList<>();

    /**
     * The listener is called on confirm without a null check, so it must not be null.
     */
    public CommoditySpecificationPopup(Context context, GoodsDetails goods,
                                       SpecSelectListener listener) {
        super(context);
        this.goods = goods;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return ResourceIds.dialog_commodity_specification;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        View btnClose = findViewById(ViewIds.btnClose);
        SuperButton btnConfirm = (SuperButton) findViewById(ViewIds.btnConfirm);
        QMUIRadiusImageView ivPic = (QMUIRadiusImageView) findViewById(ViewIds.ivPic);
        TextView tvName = (TextView) findViewById(ViewIds.tvName);
        TextView tvIntegral = (TextView) findViewById(ViewIds.tvIntegral);
        TextView tvPrice = (TextView) findViewById(ViewIds.tvPrice);
        QMUIRoundButton btnEvaluate = (QMUIRoundButton) findViewById(ViewIds.btnEvaluate);
        numButton = (QMUIRoundButton) findViewById(ViewIds.tvNum);
        View btnLowerNum = findViewById(ViewIds.btnLowerNum);
        View btnAddNum = findViewById(ViewIds.btnAddNum);
        TextView tvSku = (TextView) findViewById(ViewIds.tvSku);
        TextView tvCurrency = (TextView) findViewById(ViewIds.tvCurrency);
        LinearLayout lySpec = (LinearLayout) findViewById(ViewIds.lySpec);

        GlideImageLoader.loadImage(getContext(), goods.getDetail().getImage(), 0, ivPic);
        tvName.setText(goods.getDetail().getGoods_name());
        // With no comments the evaluate button is hidden. Otherwise it shows the total comment
        // count followed by the first comment's content in quotes.
        if (goods.getDetail().getComment_data() == null ||
                goods.getDetail().getComment_data().size() == 0) {
            btnEvaluate.setVisibility(View.GONE);
        } else {
            btnEvaluate.setVisibility(View.VISIBLE);
            btnEvaluate.setText(goods.getDetail().getComment_data_count() + "人评价" + "“" +
                    goods.getDetail().getComment_data().get(0).getContent() + "”");
        }
        // Adds up stock over every SKU, so SKUs holding 3 and 5 show a stock of 8.
        int stock = 0;
        for (int i = 0; i < goods.getDetail().getSku().size(); i++){
            stock = stock + goods.getDetail().getSku().get(i).getStock_num();
        }
        tvSku.setText("库存数量" + stock);
        // Pay type 10 shows the score in points, and 20 shows the goods price in yuan. Type 30
        // also reveals tvIntegral with "points + yuan" and shows the price in yuan. Any other
        // value leaves these views as the layout set them.
        if (goods.getDetail().getPay_type() == 10) {
            tvCurrency.setText("积分");
            tvPrice.setText(goods.getDetail().getScore());
        } else if (goods.getDetail().getPay_type() == 20) {
            tvPrice.setText(goods.getDetail().getGoods_price());
            tvCurrency.setText("元");
        } else if (goods.getDetail().getPay_type() == 30) {
            tvIntegral.setVisibility(View.VISIBLE);
            tvIntegral.setText(goods.getDetail().getScore() + "积分+" + goods.getDetail().getGoods_price() + "元");
            tvPrice.setText(goods.getDetail().getGoods_price());
            tvCurrency.setText("元");
        }

        // Spec rows are built only for spec_type 20 and when at least one attribute exists, so
        // single-spec goods keep the layout's lySpec content.
        if (goods.getDetail().getSpec_type() == 20 &&
                goods.getSpecData() != null && goods.getSpecData().getSpec_attr() != null &&
                goods.getSpecData().getSpec_attr().size() > 0) {
            lySpec.removeAllViews();
            for (int i = 0; i < goods.getSpecData().getSpec_attr().size(); i++) {
                View layout = LayoutInflater.from(getContext())
                        .inflate(ResourceIds.item_commodity_specification, null);
                TextView tvSpecName = (TextView) layout.findViewById(ViewIds.tvSpecName);
                GoodsViewGroup viewGroup = (GoodsViewGroup) layout.findViewById(ViewIds.viewGroup);
                tvSpecName.setText(goods.getSpecData().getSpec_attr().get(i).getGroup_name());
                lySpec.addView(layout);
                // An attribute without items still gets a named row but adds no entry to
                // selectedItems. Its position in spec_attr and its slot in selectedItems can
                // therefore differ. For attributes [A with none, B with items], B has attr_index 1
                // and selected_index 0.
                if (goods.getSpecData().getSpec_attr().get(i).getSpec_items() != null &&
                        goods.getSpecData().getSpec_attr().get(i).getSpec_items().size() > 0) {
                    selectedItems.add(goods.getSpecData().getSpec_attr().get(i).getSpec_items().get(0));
                    List<String> specValues = new ArrayList<>();
                    for (int j = 0; j < goods.getSpecData().getSpec_attr().get(i).getSpec_items().size(); j++) {
                        specValues.add(goods.getSpecData().getSpec_attr().get(i).getSpec_items().get(j).getSpec_value());
                    }
                    viewGroup.setItems(specValues, "TEVMODE");
                    // Marks the first value as chosen, matching the first item added to
                    // selectedItems just above.
                    viewGroup.selectItem(0);
                    // Copies of the loop position and of this attribute's slot, captured by the
                    // click listener below. attr_index finds the clicked item, and selected_index
                    // says which entry to replace.
                    int attr_index = i;
                    int selected_index = selectedItems.size() - 1;
                    viewGroup.setGroupClickListener(position -> {
                        GoodsDetails.SpecDataBean.SpecAttrBean.SpecItemsBean specItem =
                                goods.getSpecData().getSpec_attr().get(attr_index).getSpec_items().get(position);
                        // The entry is replaced by index rather than appended, so the list length
                        // stays equal to the number of attributes that have items.
                        selectedItems.set(selected_index, specItem);
                    });
                }
            }
        }

        btnEvaluate.setOnClickListener(view -> {
            CommodityEvaluateActivity.start(getContext());
        });
        btnClose.setOnClickListener(view -> dismiss());
        btnAddNum.setOnClickListener(view -> {
            // No upper limit is checked, so the count can grow without bound.
            quantity = quantity + 1;
            numButton.setText(quantity + "");
        });
        btnLowerNum.setOnClickListener(view -> {
            if (quantity > 1) {
                quantity = quantity - 1;
                numButton.setText(quantity + "");
            }
        });
        btnConfirm.setOnClickListener(view -> {
            // Builds the spec_sku_id key from the chosen item ids in attribute order, so items 12
            // and 34 give "12_34".
            if (goods.getDetail().getSpec_type() == 20) {
                StringBuffer specId = new StringBuffer();
                for (int i = 0; i < selectedItems.size(); i++) {
                    specId.append(selectedItems.get(i).getItem_id());
                    if (i < selectedItems.size() - 1) {
                        specId.append("_");
                    }
                }

                List<GoodsDetails.SpecDataBean.SpecListBean> specList = goods.getSpecData().getSpec_list();
                // The first spec_list entry whose spec_sku_id equals the joined key wins. If none
                // matches, skuId keeps its previous value, which may be null.
                for (int i = 0; i < specList.size(); i++) {
                    if (specList.get(i).getSpec_sku_id().equals(specId.toString())) {
                        skuId = specList.get(i).getGoods_sku_id();
                        break;
                    }
                }
            } else {
                // Goods without multiple specs report a null item list. Because the field itself
                // is set to null, a later confirm also passes null.
                selectedItems = null;
            }
            listener.onSpecSelected(selectedItems, skuId, quantity);
            dismiss();
        });
    }

    public interface SpecSelectListener {
        void onSpecSelected(List<GoodsDetails.SpecDataBean.SpecAttrBean.SpecItemsBean> selectedItems,
                            String skuId, int num);
    }
}
