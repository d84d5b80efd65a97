/*
 * Shows a paged list of recently studied items, with a state view covering the loading and empty
 * cases. Callers set pageIndex before calling showRecentlyStudy: page 1 replaces the list, later
 * pages append to it, and an empty result ends loading. Tapping an item child opens a screen
 * chosen by the record's module.
 */
package app.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratro.home.activity.AudioActivity;
import com.alratro.home.activity.EBookLearningActivity;
import com.alratro.home.activity.GsJpkChildActivity;
import com.alratro.home.activity.GsJpkChildScanShowActivity;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.study.base.model.RecentlyStudy;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StateView;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.adapter.RecentlyStudyAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class RecentlyStudyFragment extends AppDelegate {


    public SmartRefreshHorizontal refreshLayout;
    public RecyclerView recyclerView;
    public RecentlyStudyAdapter adapter;
    public StateView stateView;
    public TextView loadMoreText;
    /**
     * Only read in this class. A value of 1 means the incoming data is a fresh first page.
     */
    public int pageIndex = 1;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_recently;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        refreshLayout = get(ViewIds.mSmartRefreshLayout);
        recyclerView = get(ViewIds.mRecyclerView);
        stateView = get(ViewIds.stateView);
        loadMoreText = get(ViewIds.tvLoadMore);
        // Starts in state 1. State 3 is bound to the empty layout, which is shown when the first
        // page has no records.
        stateView.setState(1);
        stateView.setStateLayout(3, ResourceIds.view_empty);


        adapter = new RecentlyStudyAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                RecentlyStudy study = (RecentlyStudy) quickAdapter.getData().get(position);
                // Module 1 opens audio for the series. Module 2 opens the question, or the series
                // scan view when question_id is "0". Module 3 opens the series child screen. Other
                // modules do nothing.
                if (study.getModule() == 1) {
                    AudioActivity.launch(getActivity(), study.getSeries_id());
                } else if (study.getModule() == 2){
                    if (study.getQuestion_id().equals("0")){
                        GsJpkChildScanShowActivity.start(getActivity(), study.getSeries_id());
                    } else {
                        EBookLearningActivity.start(getActivity(), study.getQuestion_id());
                    }
                } else if (study.getModule() == 3){
                    GsJpkChildActivity.start(getActivity(), study.getSeries_id());
                }
            }
        });
    }

    public void showRecentlyStudy(List<RecentlyStudy> recentlyStudies) {

        // State 0 is set first, so a non-empty result always leaves state 0 showing.
        stateView.setState(0);

        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            if (null != recentlyStudies && recentlyStudies.size() > 0) {
                adapter.setNewData(recentlyStudies);
            } else{
                // An empty first page shows the empty layout and also stops any further load-more.
                stateView.setState(3);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (null != recentlyStudies && recentlyStudies.size() > 0) {
                adapter.addData(recentlyStudies);
                refreshLayout.finishLoadMore();
            } else {
                // An empty later page marks the end of the list and changes the footer text.
                refreshLayout.finishLoadMoreWithNoMoreData();
                loadMoreText.setText("到底了");
            }
        }
    }
}
