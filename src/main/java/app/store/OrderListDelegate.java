/*
 * Shows orders in a paged list with pull-to-refresh and load-more, driven by page. Page 1 replaces
 * the adapter data and finishes the refresh, and later pages append and finish the load-more. A
 * StateView starts in state 1, moves to state 0 when rows arrive, and moves to state 3, the empty
 * layout, when the first page is empty.
 */
package app.store;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.model.OrderList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.adapter2.OrderAdapter;

import java.util.List;

public class OrderListDelegate extends AppDelegate {
    public RecyclerView recyclerView;
    public StateView stateView;
    public OrderAdapter adapter;
    /**
     * The caller updates this before calling showOrders. It starts at 1, so the first response is
     * handled as a refresh.
     */
    public int page = 1;
    public int pageCount;
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_order_list;
    }


    public void showOrders(List<OrderList> list) {
        if (page == 1) {
            if (list != null && list.size() > 0) {
                stateView.setState(0);
            } else {
                // state 3 shows the empty layout
                stateView.setState(3);
            }
            refreshLayout.finishRefresh();
            adapter.setNewData(list);
        } else {
            adapter.addData(list);

            // When a later page comes back empty, load-more ends in the no-more-data state instead
            // of a plain finish.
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
        stateView.setStateLayout(3, ResourceIds.view_empty);
        recyclerView = get(ViewIds.mRecyclerView);
        refreshLayout = get(ViewIds.mSmartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderAdapter();
        recyclerView.setAdapter(adapter);
    }
}
