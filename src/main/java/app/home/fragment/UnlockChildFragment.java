/*
 * Shows a paged list of unlocked series, with a state view covering the loading and empty cases.
 * The caller sets pageIndex to choose between replacing and appending, and sets unlockType to
 * choose which series screen a tapped item child opens.
 */
package app.home.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratro.home.activity.GsJpkChildActivity;
import com.alratro.home.activity.GsJpkChildScanShowActivity;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.study.base.model.UnlockModel;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.adapter.CollectChildrenAdapter;

import java.util.List;

public class UnlockChildFragment extends AppDelegate {


    public SmartRefreshHorizontal refreshLayout;
    /**
     * A value of 0 opens the series child screen and 1 opens the scan view. Any other value makes
     * item taps do nothing.
     */
    public int unlockType;
    public RecyclerView recyclerView;
    public CollectChildrenAdapter adapter;
    public StateView stateView;
    public int pageIndex = 1;
    public TextView loadMoreText;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_unlock_children;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // This layout uses the ids suffixed with 1 for its refresh layout and list.
        refreshLayout = get(ViewIds.mSmartRefreshLayout1);
        recyclerView = get(ViewIds.mRecyclerView1);
        loadMoreText = get(ViewIds.tvLoadMore);
        stateView = get(ViewIds.stateView);
        // Starts in state 1. State 3 is bound to the empty layout.
        stateView.setState(1);
        stateView.setStateLayout(3, ResourceIds.view_empty);

        adapter = new CollectChildrenAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            UnlockModel unlockModel = (UnlockModel) quickAdapter.getData().get(position);
            if (unlockType == 0) {
                GsJpkChildActivity.start(getActivity(), unlockModel.getSeries_id());
            } else if (unlockType == 1) {
                GsJpkChildScanShowActivity.start(getActivity(), unlockModel.getSeries_id());
            }

        });

    }


    public void showUnlockModels(List<UnlockModel> unlockModels) {
        stateView.setState(0);

        // Page 1 replaces the data or, when it is empty, shows the empty layout and stops
        // load-more. Later pages append or, when empty, mark the end and change the footer text.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            if (null != unlockModels && unlockModels.size() > 0) {
                adapter.setNewData(unlockModels);
            } else{
                stateView.setState(3);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (null != unlockModels && unlockModels.size() > 0) {
                adapter.addData(unlockModels);
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
                loadMoreText.setText("到底了");
            }
        }
    }
}
