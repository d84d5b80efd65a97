/*
 * Shows the membership center: the user's avatar, name and level, plus a three-column grid of
 * membership options in which exactly one can be marked selected. Tapping an item's description
 * opens VipDesActivity, and tapping the item itself moves the selection to it. initWidget creates
 * the adapter that initEvents and showVipCenter later use.
 */
package com.study.mine.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.model.VipCenter;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;
import com.study.mine.R;
import com.study.mine.activity.VipDesActivity;

import app.calendar.GlideImageLoader;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.adapter2.VipCenterAdapter;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class VipCenterView extends AppDelegate {

    @BindView(R.id.statusBarView)
    public StatusBarHeightView statusBarView;
    @BindView(R.id.topBar)
    public QMUITopBar topBar;
    @BindView(R.id.titleView)
    public LinearLayout titleView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.lyVipList)
    public LinearLayout lyVipList;
    @BindView(R.id.ivAvatar)
    public QMUIRadiusImageView ivAvatar;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvLevel)
    public TextView tvLevel;

    /**
     * Created in initWidget; initEvents and showVipCenter dereference it, so both need initWidget
     * to have run first.
     */
    public VipCenterAdapter adapter;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_vip_center;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view -> getActivity().finish());
        topBar.setTitle("会员中心");

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new VipCenterAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        // Selection is single choice: every item's flag is reset to 0, then the tapped one is set
        // to 1. With four items and a tap at position 2, the flags become 0,0,1,0.
        // notifyDataSetChanged then redraws every cell.
        adapter.setOnItemChildClickListener((reAdapter, v, position) -> {
            if (v.getId() == ViewIds.tvDes) {
                VipDesActivity.start(getActivity());
            } else if (v.getId() == ViewIds.rootView) {
                List<VipCenter.DataBean> list = reAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(0);
                }
                list.get(position).setSelect(1);
                reAdapter.notifyDataSetChanged();
            }
        });
    }

    public void showVipCenter(VipCenter data) {
        // setNewData replaces the whole list, so any selection comes only from the flags carried
        // in the new data.
        adapter.setNewData(data.getData());
        GlideImageLoader.loadImage(getActivity(), data.getUserInfo().getHead(), 0, ivAvatar);
        tvName.setText(data.getUserInfo().getNick_name());
        tvLevel.setText(data.getUserInfo().getDj());
    }
}
