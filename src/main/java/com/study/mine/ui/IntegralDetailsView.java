/*
 * Drives the points-details screen: a scrolling page whose header turns from transparent to opaque
 * once the content scrolls past 100 pixels, a paged list of score records with pull-to-refresh and
 * load-more, and two tab buttons recolored by the current type. initWidget builds the top bar, the
 * adapter and an empty view in loading mode, and initEvents hooks the scroll listener.
 * showScoreList then feeds each loaded page into the adapter, replacing or appending by pageIndex.
 * Both init methods use the bound view fields, so they can only run after binding has filled them.
 */
package com.study.mine.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter2.IntegralAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.study.base.model.ScoreList;
import com.study.base.themvp.view.AppDelegate;

import java.util.List;

public class IntegralDetailsView extends AppDelegate {

    @BindView(ViewIds.mScrollView)
    public NestedScrollView mScrollView;
    @BindView(ViewIds.tvIntegral)
    public TextView tvIntegral;
    @BindView(ViewIds.tvShoppingMall)
    public TextView tvShoppingMall;
    @BindView(ViewIds.tvPointsRules)
    public TextView tvPointsRules;
    @BindView(ViewIds.btnIncome)
    public QMUIRoundButton btnIncome;
    @BindView(ViewIds.btnExpenses)
    public QMUIRoundButton btnExpenses;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Created in initWidget rather than bound, so it is null until that method has run.
     */
    public IntegralAdapter adapter;
    public QMUIEmptyView emptyView;
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.titleView)
    public LinearLayout titleView;
    @BindView(ViewIds.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page number of the result handed to showScoreList: 1 replaces the list, and any other value
     * appends. Nothing in this class changes it, so whoever loads a later page must raise it
     * before passing that result in.
     */
    public int pageIndex = 1;
    public QMUIAlphaImageButton backButton;
    public QMUIQQFaceView titleTextView;


    /**
     * Mirrors the header's current look so the scroll listener recolors only when the threshold is
     * crossed, not on every scroll event. It starts false to match the transparent colors set in
     * initWidget.
     */
    public boolean titleOpaque = false;
    /**
     * Selects which tab refreshTabs highlights. Only "income" and "expend" have an effect; any
     * other value leaves both buttons as they are.
     */
    public String type = "income";

    /**
     * Set from each loaded result; it stays empty until the first showScoreList call.
     */
    public String rule="";
    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_integral_details;
    }


    @Override
    public void initEvents() {
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: scrolling to y=150 while transparent paints the title white and the bar
                // light grey, then sets the flag. Scrolling on to 300 does nothing, and coming
                // back to 80 restores transparency once.
                if(scrollY>100){
                    if(!titleOpaque){
                        titleView.setBackgroundColor(Color.parseColor("#ffffff"));
                        topBar.setBackgroundColor(Color.parseColor("#dddddd"));
                        titleOpaque=true;
                    }
                }else{
                    if(titleOpaque){
                        titleView.setBackgroundColor(Color.parseColor("#00000000"));
                        topBar.setBackgroundColor(Color.parseColor("#00000000"));
                        titleOpaque=false;
                    }
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // "#00000000" is ARGB with zero alpha, so the header starts fully transparent over the
        // page content.
        titleView.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        // setTitle returns the title view, which is kept so its text color can be set to suit the
        // light status bar.
        titleTextView = topBar.setTitle("积分详情");
        titleTextView.setTextColor(Color.parseColor("#333333"));
        backButton = topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId());
        //返回按钮
        backButton.setOnClickListener(v -> getActivity().finish());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IntegralAdapter();
        mRecyclerView.setAdapter(adapter);

        // Shown in loading mode until the first page arrives; the 100dp top padding pushes its
        // content down from the top of the list.
        emptyView = new QMUIEmptyView(getActivity());
        emptyView.setPadding(0, QMUIDisplayHelper.dp2px(getActivity(), 100),0,0);
        emptyView.show(true);
        adapter.setEmptyView(emptyView);


    }



    public void showScoreList(ScoreList model) {
        tvIntegral.setText(model.getScore());
        rule = model.getRule();
        List<ScoreList.ListBean> data = model.getList();
        // On the first page, the empty view's state depends on whether any records came back, the
        // refresh spinner is stopped, and the list is replaced. Example: a first page with 0
        // records shows the no-records message and clears the list.
        if (pageIndex == 1) {
            if (data != null && data.size() > 0) {
                emptyView.hide();
            } else {
                emptyView.show("", "暂无积分记录");
            }
            mSmartRefreshLayout.finishRefresh();
            adapter.setNewData(data);
        } else {
            // Later pages are appended. A non-empty page ends the load-more spinner normally,
            // while an empty or null page, such as page 4 with 0 records, marks that no more data
            // exists.
            adapter.addData(data);
            if(data!=null&&data.size()>0){
                emptyView.hide();
                mSmartRefreshLayout.finishLoadMore();
            }else{
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
    public void refreshTabs(){
        // The active tab gets an orange fill with white text, and the other tab gets the inverse.
        if(type.equals("income")){
            btnIncome.setBackgroundColor(Color.parseColor("#FFA000"));
            btnIncome.setTextColor(Color.parseColor("#ffffff"));
            btnExpenses.setBackgroundColor(Color.parseColor("#ffffff"));
            btnExpenses.setTextColor(Color.parseColor("#FFA000"));
        }else if(type.equals("expend")){
            btnExpenses.setBackgroundColor(Color.parseColor("#FFA000"));
            btnExpenses.setTextColor(Color.parseColor("#ffffff"));
            btnIncome.setBackgroundColor(Color.parseColor("#ffffff"));
            btnIncome.setTextColor(Color.parseColor("#FFA000"));
        }
    }
}
