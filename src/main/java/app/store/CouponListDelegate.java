/*
 * Shows coupons in a vertical list inside a StateView. The StateView starts in state 1 and
 * switches to state 0 when showCoupons gets a non-empty list. A null or empty list switches it to
 * state 3, the empty layout registered in initWidget.
 */
package app.store;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.model.CouponList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.adapter2.CouponAdapter;

import java.util.List;

public class CouponListDelegate extends AppDelegate {
    public RecyclerView recyclerView;
    public StateView stateView;
    public CouponAdapter adapter;
    public int pageCount;

    public void showCoupons(List<CouponList> list) {
        // Null and empty are treated alike; in that case the adapter keeps its old rows and only
        // the state changes.
        if (list != null && list.size() > 0) {
            stateView.setState(0);
            adapter.setNewData(list);
        } else {
            // state 3 shows the empty layout
            stateView.setState(3);
        }
    }

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_coupon_list;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        stateView = get(ViewIds.stateView);
        stateView.setState(1);
        // Registers the empty layout for state 3 so showCoupons can switch to it.
        stateView.setStateLayout(3, ResourceIds.view_empty);
        recyclerView = get(ViewIds.mRecyclerView);
        SmartRefreshLayout refreshLayout = get(ViewIds.mSmartRefreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponAdapter();
        recyclerView.setAdapter(adapter);
    }
}
