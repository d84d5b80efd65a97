/*
 * Shows goods in a three-column grid with pull-to-refresh and load-more, and tapping an item opens
 * CommodityDetailsActivity for its goods id. showGoods reads page, which the caller sets: page 1
 * replaces the data or shows a no-data message, and later pages append or end load-more. A
 * QMUIEmptyView is the adapter's empty view and starts shown with loading set to true.
 */
package app.store;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.model.GoodsList;
import com.study.base.themvp.view.AppDelegate;
import com.study.mine.activity.CommodityDetailsActivity;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.adapter2.GoodsAdapter;

import java.util.List;

public class ShoppingMallListDelegate extends AppDelegate {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GoodsAdapter adapter;
    public int page = 1;
    public QMUIEmptyView emptyView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_shopping_mall_list;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        refreshLayout = get(ViewIds.mSmartRefreshLayout);
        recyclerView = get(ViewIds.mRecyclerView);
        emptyView = new QMUIEmptyView(getActivity());
        emptyView.show(true);
        // The 400dp bottom padding lifts the empty view's content toward the top of the list.
        emptyView.setPadding(0,0,0,QMUIDisplayHelper.dp2px(getActivity(),400));
        // square item size for a three-column grid
        int itemSize = QMUIDisplayHelper.getScreenWidth(getActivity()) / 3 - QMUIDisplayHelper.dp2px(getActivity(), 20);
        // Uses integer math, so a 1080px screen at density 3 gives 1080 / 3 - 60 = 300px per side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        adapter = new GoodsAdapter(layoutParams);
        recyclerView.setAdapter(adapter);

        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Casts the clicked row back to GoodsList, because the listener gets the untyped data
            // list.
            GoodsList goods = (GoodsList) adapter1.getData().get(position);
            //go detail
            CommodityDetailsActivity.start(getActivity(),goods.getGoods_id());
        });
    }


    public void showGoods(List<GoodsList> list) {
        // Hidden first so that a loading or no-data state does not cover new rows; only the empty
        // first-page branch shows it again.
        emptyView.hide();
        if (page == 1) {
            if (list != null && list.size() > 0) {
                adapter.setNewData(list);
            } else {
                // On an empty first page, the old rows stay in the adapter and only the message
                // appears.
                emptyView.show(true,null,"暂无数据",null,null);
            }
            refreshLayout.finishRefresh();
        } else {
            if (list != null && list.size() > 0) {
                adapter.addData(list);
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
