/*
 * Builds a list screen with a top bar, a banner image and a refreshable vertical list of
 * PointZoneList items. initWidget creates the adapter and the empty view, which initEvents and
 * showPointZoneList both use, so it must run first. showPointZoneList ends the refresh, then shows
 * either the empty view or the banner and items, and keeps the result. A click sends a user who is
 * not fully logged in to login; otherwise it opens one of two activities, chosen by the item's
 * bought flag.
 */
package com.alratro.home.ui;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alratro.home.activity.PointZonePlayActivity;
import com.alratro.home.activity.VideoDetailsActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.base.model.PointZoneList;
import com.study.base.model.UserInfo;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.resource.DrawableRes;
import app.home.adapter.PointZoneAdapter;
import app.calendar.LoginNavigator;
import app.calendar.GlideImageLoader;
import com.study.base.store.TokenStore;

public class PointZoneView extends AppDelegate {


    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.ivBanner)
    public ImageView ivBanner;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    public PointZoneAdapter adapter;
    public QMUIEmptyView emptyView;
    /**
     * Stays null until the first showPointZoneList call, and item clicks are ignored while it is
     * null.
     */
    public PointZoneList pointZoneList = null;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_point_zone;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableRes.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> {
            getActivity().finish();
        });
        topBar.setTitle("视频专区");
        emptyView = new QMUIEmptyView(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PointZoneAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initEvents() {
        adapter.setOnItemChildClickListener((adapter, view, position)-> {
            if (pointZoneList == null) {
                return;
            }

            UserInfo user = TokenStore.getUserInfo();
            // A user counts as logged in only with a stored UserInfo whose token and nick name are
            // both non-empty. Otherwise the click goes to login and no other screen opens.
            if (user == null || TextUtils.isEmpty(user.getToken()) || TextUtils.isEmpty(user.getNick_name())) {
                LoginNavigator.getInstance().navigateToLogin(getActivity());
                return;
            }

            PointZoneList.ListBean item = (PointZoneList.ListBean) adapter.getData().get(position);
            // Bought items open the play screen and the rest open the details screen, both keyed
            // by the item id.
            if (item.isIs_buy()) {
                PointZonePlayActivity.start(getActivity(), item.getId());
            } else {
                VideoDetailsActivity.start(getActivity(), item.getId());
            }
        });
    }

    public void showPointZoneList(PointZoneList pointZoneList) {
        // Refresh is finished before any check, so the spinner also stops for empty results.
        mSmartRefreshLayout.finishRefresh();
        this.pointZoneList = pointZoneList;

        // A null result, a null list or an empty list shows the empty view and leaves the banner
        // and the current adapter data as they were.
        if (pointZoneList == null || pointZoneList.getList() == null || pointZoneList.getList().size() == 0) {
            emptyView.show("","暂无数据");
            return;
        }

        emptyView.hide();

        GlideImageLoader.loadImage(getActivity(), pointZoneList.getSlide().getPic(), DrawableRes.default_img, ivBanner);

        // setNewData replaces the whole list, because this screen loads no further pages.
        adapter.setNewData(pointZoneList.getList());
    }

}
