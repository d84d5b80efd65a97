/*
 * Shows one tab of collected items as a paged RecyclerView inside a horizontal refresh layout,
 * with a StateView over it. initWidget must run first: it finds the views, builds the
 * CollectAdapter and installs a click handler that picks the target activity from tabType. The
 * caller sets pageIndex and tabType, then passes each loaded page to showCollects. showCollects
 * replaces the list on page 1 and appends to it on later pages.
 */
package app.home.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratro.home.activity.AudioActivity;
import com.alratro.home.activity.EBookLearningActivity;
import com.alratro.home.activity.GsJpkChildActivity;
import com.alratro.home.activity.GsJpkChildScanShowActivity;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.study.base.model.CollectList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.adapter.CollectAdapter;

import java.util.List;

public class CollectChildDelegate extends AppDelegate {
    public SmartRefreshHorizontal refreshLayout;
    public RecyclerView recyclerView;
    public TextView loadMoreText;
    public StateView stateView;

    public CollectAdapter adapter;
    public int pageIndex = 1;
    public int tabType; //0 AudioActivity、1 GsJpkChildActivity、2 GsJpkChildScanShowActivity/EBookLearningActivity

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_collect_children;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        refreshLayout = get(ViewIds.mSmartRefreshLayout1);
        recyclerView = get(ViewIds.mRecyclerView1);
        loadMoreText = get(ViewIds.tvLoadMore);
        stateView = get(ViewIds.stateView);
        stateView.setState(1);
        // State 3 is bound to the empty layout here, and showCollects switches to it when the
        // first page comes back empty.
        stateView.setStateLayout(3, ResourceIds.view_empty);

        adapter = new CollectAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position)->{
            CollectList data= (CollectList)adapter.getData().get(position);
            if(tabType==0){
                AudioActivity.launch(getActivity(),data.getSeries_id());
            }else if(tabType==1){
                GsJpkChildActivity.start(getActivity(),data.getSeries_id());
            }else if(tabType==2){
                // In tab 2, a collect id of "0" opens the scan view by series id, and any other id
                // opens the e-book by that collect id. A tabType other than 0, 1 or 2 makes the
                // click do nothing.
                if(data.getCollectid().equals("0")){
                    GsJpkChildScanShowActivity.start(getActivity(),data.getSeries_id());
                }else{
                    EBookLearningActivity.start(getActivity(),data.getCollectid());
                }
            }
        });
    }

    public void showCollects(List<CollectList> collects) {
        stateView.setState(0);
        // Page 1 is a refresh, so the list is replaced and the refresh is closed. An empty first
        // page also marks load-more as finished.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            if (collects != null && collects.size() > 0) {
                adapter.setNewData(collects);
            } else {
                stateView.setState(3);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (collects != null && collects.size() > 0) {
                adapter.addData(collects);
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
                loadMoreText.setText("到底了");
            }
        }
    }
}
