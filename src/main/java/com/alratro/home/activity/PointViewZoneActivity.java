/*
 * Lists the point zone entries on a single-page refreshable list. fetchData registers for purchase
 * events, shows loading, loads the list and wires pull-to-refresh to reload it. A load-more
 * gesture ends at once with no more data. A PurchaseStatusEvent asking for a refresh also reloads
 * the list, and onDestroy unregisters what fetchData registered.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.ui.PointZoneView;
import com.study.base.model.PointZoneList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.base.core.event.PurchaseStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 点视专区界面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = PointZoneView.class)
@Route(name = "点视专区界面", path = "")
public class PointViewZoneActivity extends ActivityPresenter<PointZoneView> {
	public static void start(Context context) {
		context.startActivity(new Intent(context, PointViewZoneActivity.class));
	}

	@Override
	public void fetchData() {
		// This registration pairs with the unregister in onDestroy; it lets onEvent receive
		// purchase changes while the screen exists.
		EventBus.getDefault().register(this);
		showLoading();
		loadPointZoneList();
		viewDelegate.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Nothing is paged, so a load-more gesture just ends in the no-more-data state.
				viewDelegate.mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				loadPointZoneList();
			}
		});
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(PurchaseStatusEvent event) {
		// A null event, or one whose refresh flag is false, is ignored.
		if (event != null && event.isRefresh()) {
			loadPointZoneList();
		}
	}

	// Used by the first load, by pull-to-refresh and by purchase events. Only the first load shows
	// the loading indicator, but dismissLoading runs on every reply, whether it succeeds or fails.
	public final void loadPointZoneList() {
		HttpManager.getInstance().getMainRequest().getPointZoneList()
				.compose(ResponseTransformer.handleResult())
				.compose(SchedulerProvider.getInstance().applySchedulers())
				.subscribe(pointZoneList -> {
					showPointZoneList(pointZoneList);
					dismissLoading();
				}, throwable -> {
					dismissLoading();
					ApiExceptionUtils.show(throwable);
				});
	}

	public final void showPointZoneList(PointZoneList pointZoneList) {
		viewDelegate.showPointZoneList(pointZoneList);
	}
}
