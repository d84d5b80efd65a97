/*
 * Shows goods orders in a paged list with pull-to-refresh and load-more. The caller sets page
 * before calling showOrders: page 1 replaces the data and ends the refresh, and any later page
 * appends and ends the load-more. A StateView starts in state 1, shows state 0 once rows arrive,
 * and shows state 3, the order empty layout, when the first page is empty.
 */
package app.store;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.model.GoodsOrderList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.adapter2.GoodsOrderAdapter;

import java.util.List;

public class GoodsOrderListDelegate extends AppDelegate {
    public RecyclerView recyclerView;

    public StateView stateView;
    public GoodsOrderAdapter adapter;
    /**
     * showOrders reads this value. It starts at 1, so the first result is handled as a refresh.
     */
    public int page = 1;
    public int pageCount;
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_commodity_order_list;
    }

    public void showOrders(List<GoodsOrderList> list) {
        if (page == 1) {
            if (list != null && list.size() > 0) {
                stateView.setState(0);
            } else {
                // state 3 shows the empty layout
                stateView.setState(3);
            }
            // Runs for both empty and non-empty first pages, so the pull-to-refresh spinner always
            // stops.
            refreshLayout.finishRefresh();
            adapter.setNewData(list);
        } else {
            adapter.addData(list);

            // When a later page comes back empty, the current rows stay and the refresh layout is
            // told there is no more data, which stops further load-more.
            if (list != null && list.size() > 0) {

                stateView.setState(0);
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        stateView = get(ViewIds.stateView);
        stateView.setState(1);
        stateView.setStateLayout(3, ResourceIds.order_view_empty);
        recyclerView = get(ViewIds.mRecyclerView);
        refreshLayout = get(ViewIds.mSmartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GoodsOrderAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
    }

}
