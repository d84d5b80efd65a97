/*
 * Points history screen with income and expense tabs and load-more paging. The delegate holds the
 * current type ("income" or "expend"), pageIndex and the rule text; this presenter changes them
 * and fetches pages through loadScoreList. Switching tab resets to page 1 and shows that type's
 * cached first page when it has entries, otherwise fetches it. The shopping-mall and points-rules
 * links open other screens, the rules one only once the delegate holds a non-empty rule.
 */
package com.study.mine.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.ScoreList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.IntegralDetailsView;

import app.resource.ViewIds;

@Route(name = "积分详情", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = IntegralDetailsView.class)
public class IntegralDetailsActivity extends ActivityPresenter<IntegralDetailsView>{
    // First-page results per tab; null means nothing is cached for that type.
    public ScoreList  incomeList = null, expendList = null;

    @Override
    public void fetchData() {
        // The first load uses whatever type and pageIndex the delegate starts with.
        loadScoreList();
        viewDelegate.setOnClickListener(view -> {
            if(view.getId() == ViewIds.btnIncome){
                viewDelegate.type = "income";
                viewDelegate.pageIndex = 1;
                viewDelegate.refreshTabs();
                // An empty cached list counts as not cached, so a tab with no entries is fetched
                // again on every switch.
                if(incomeList != null && incomeList.getList() != null &&  incomeList.getList().size()>0){
                    showScoreList(incomeList);
                }else{
                    loadScoreList();
                }
            } else if (view.getId() == ViewIds.btnExpenses) {
                viewDelegate.type = "expend";
                viewDelegate.pageIndex = 1;
                viewDelegate.refreshTabs();
                if (expendList != null && expendList.getList() != null && expendList.getList().size()>0){
                    showScoreList(expendList);
                }else {
                    loadScoreList();
                }
            }else if(view.getId() == ViewIds.tvShoppingMall){
                ShoppingMallActivity.start(viewDelegate.getActivity());
            }else if(view.getId() == ViewIds.tvPointsRules){
                if(!TextUtils.isEmpty(viewDelegate.rule)){
                    RuleActivity.start(viewDelegate.getActivity(), "积分规则",viewDelegate.rule);
                }
            }
        }, ViewIds.btnIncome, ViewIds.btnExpenses, ViewIds.tvShoppingMall, ViewIds.tvPointsRules);

        // next page on load more
        viewDelegate.mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request and not rolled back, so after a failed load the next
            // load-more asks for the page after the one that failed.
            viewDelegate.pageIndex++;
            // the list shown grows past its cached first page: a tab switch reloads it
            incomeList = expendList = null;
            loadScoreList();
        });
    }

    public final void loadScoreList(){
        // Captures the type the request was made for. If the user switches tab before the reply
        // arrives, the reply is dropped. For example, tapping expense while an income page loads
        // discards the income result.
        final String requestType = viewDelegate.type;
        HttpManager.getInstance().getMyRequest().getScoreList(viewDelegate.pageIndex, viewDelegate.type)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((scoreList -> {
                    // Only the type is compared, not pageIndex, so a reply is shown as long as the
                    // tab is unchanged.
                    if (!TextUtils.equals(requestType, viewDelegate.type)) {
                        dismissLoading();
                        return;
                    }
                    showScoreList(scoreList);
                    dismissLoading();
                }), (throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                }));
    }

    public final void showScoreList(ScoreList scoreList){
        // only first pages are cached (a switch of tab starts again at page 1)
        if(viewDelegate.pageIndex == 1 && viewDelegate.type.equals("income")){
            incomeList = scoreList;
        }else if (viewDelegate.pageIndex == 1 && viewDelegate.type.equals("expend")){
            expendList = scoreList;
        }
        viewDelegate.showScoreList(scoreList);
    }


}
