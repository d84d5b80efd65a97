/*
 * Shopping cart screen that lists goods, shows a combined total of points and money, and offers a
 * select-all checkbox. bindCartList stores the cart and copies its totals. It then either shows
 * the empty layout or collects all cart ids and passes the goods to the adapter. The select-all
 * handler marks every row, fills or clears the id list, and either restores the cart totals or
 * zeroes them before rebuilding the total text and refreshing the list. updateTotalPriceText turns
 * the two total strings into styled HTML, so both must hold numbers whenever it runs.
 */
package com.study.mine.ui;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.model.CartList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;

import app.calendar.FontTagHandler;
import common.module.mine.R;
import common.module.mine.adapter.ShoppingCartAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

public class ShoppingCartView extends AppDelegate implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.topBar)
    public QMUITopBar topBar;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.stateView)
    public StateView stateView;
    @BindView(R.id.tvTotalPrice)
    public TextView tvTotalPrice;
    @BindView(R.id.cbSelectAll)
    public CheckBox cbSelectAll;
    @BindView(R.id.btnExchange)
    public SuperButton btnExchange;


    /**
     * Cart ids counted as selected; collectCartIds fills it with every item's id, and unchecking
     * select-all empties it.
     */
    public List<String> selectedCartIds = new ArrayList<>();
    /**
     * Both totals are kept as strings taken from the cart and are parsed only when the total text
     * is built.
     */
    public String totalScore;
    public String totalPrice;
    public CartList cartList;
    public ShoppingCartAdapter adapter;

    /**
     * totalScore and totalPrice must be non-null numbers. Each is compared with zero as a number,
     * so "0.00" counts as zero. Example: score "120" and price "15" both appear, joined by "+".
     */
    public void updateTotalPriceText() {
        String priceText;
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for
        // non-numeric text, so bindCartList must run before anything that calls this.
        boolean noScore = Double.parseDouble(totalScore) == 0, noPrice = Double.parseDouble(totalPrice) == 0;
        if (noScore && noPrice) {
            // With both totals zero a plain 0 is shown, without any unit.
            priceText = "合计：<strong><myfont color='#F53F3F' size='50px'>" + "0" + "</myfont><strong>";
        } else if (noScore && !noPrice) {
            // Example: score "0.00" and price "8.5" give noScore true and noPrice false, so the
            // text reads 8.5元.
            priceText = "合计：<strong><myfont color='#F53F3F' size='50px'>" + totalPrice + "元" + "</myfont><strong>";
        } else if (!noScore && noPrice) {
            priceText = "合计：<strong><myfont color='#F53F3F' size='50px'>" + totalScore + "积分" + "</myfont><strong>";
        } else {
            priceText = "合计：<strong><myfont color='#F53F3F' size='50px'>" + totalScore + "积分" + "+" + totalPrice + "元" + "</myfont><strong>";
        }
        // Html does not know the myfont tag, so it passes that tag to the FontTagHandler built for
        // that name.
        Spanned price = Html.fromHtml(priceText, null, new FontTagHandler("myfont"));
        tvTotalPrice.setText(price);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.setTitle("购物车");
        topBar.addLeftImageButton(R.drawable.icon_back_black,QMUIViewHelper.generateViewId()).setOnClickListener(view->getActivity().finish());

        // The empty layout is registered for state 3, which bindCartList selects when there are no
        // goods; otherwise it selects state 0.
        stateView.setState(1);
        stateView.setStateLayout(3, R.layout.view_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShoppingCartAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        // Only the select-all box gets a listener here; updateExchangeButton registers this same
        // listener again each time it runs.
        cbSelectAll.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking sets every item's is_checked to 0 and unchecking sets it to 1; the checked
        // branch reads cartList, so bindCartList must have run first.
        if (isChecked) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setIs_checked(0);
            }
            updateExchangeButton(true);
            collectCartIds();
            // Selecting all restores the cart's own totals rather than summing the items.
            totalScore = cartList.getOrder_total_score();
            totalPrice = cartList.getOrder_total_price();
            updateTotalPriceText();
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setIs_checked(1);
            }
            updateExchangeButton(false);
            selectedCartIds.clear();
            // Unchecking zeroes both totals, which updateTotalPriceText shows as a plain 0.
            totalScore = "0";
            totalPrice = "0";
            updateTotalPriceText();
        }
        // Rows are redrawn here because the flags were changed directly on the adapter's data.
        adapter.notifyDataSetChanged();
    }


    public void bindCartList(CartList cartList) {
        this.cartList = cartList;
        // The totals are shown before the empty check, so an empty cart still gets a total line
        // built from its own totals.
        totalScore = cartList.getOrder_total_score();
        totalPrice = cartList.getOrder_total_price();
        updateTotalPriceText();

        // A null or empty goods list switches to the empty state and leaves the adapter's current
        // list untouched.
        if (cartList.getGoods_list() == null || cartList.getGoods_list().size() == 0) {
            stateView.setState(3);
        } else {
            // All cart ids start out selected whenever a non-empty list is bound.
            collectCartIds();
            stateView.setState(0);
            adapter.setGoodsList(cartList.getGoods_list());
        }
    }

    /**
     * A null goods list leaves the id list empty. The id list is rebuilt from scratch on each call, but
     * duplicate ids within the list are kept.
     */
    public final void collectCartIds() {
        selectedCartIds.clear();
        if (cartList.getGoods_list() == null) {
            return;
        }
        for (int i = 0; i < cartList.getGoods_list().size(); i++) {
            String cart_id = cartList.getGoods_list().get(i).getCart_id();
            selectedCartIds.add(cart_id);
        }
    }

    /**
     * true enables the button and false disables it; each branch also calls a with its own pair of
     * colors.
     */
    public void updateExchangeButton(boolean state) {
        if (state) {
            btnExchange.setEnabled(true);
            btnExchange.a(7, Color.parseColor("#FFBF19"), Color.parseColor("#FFA000"));
        } else {
            btnExchange.setEnabled(false);
            btnExchange.a(7, Color.parseColor("#dddddd"), Color.parseColor("#dddddd"));
        }
        cbSelectAll.setOnCheckedChangeListener(this);
    }
}
