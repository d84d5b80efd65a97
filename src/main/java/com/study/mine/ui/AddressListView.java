/*
 * Shows the user's shipping addresses and lets them add, edit or pick one. initWidget builds the
 * list with an AddressAdapter and an empty view. initEvents then wires the add button and the
 * per-row taps, so initWidget must run first; otherwise adapter is still null. Tapping a row's
 * root view returns that address to the calling activity as a result. showAddresses swaps in the
 * list data.
 */
package com.study.mine.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.model.AddressList;
import com.study.base.themvp.view.AppDelegate;
import com.study.mine.activity.AddAddressActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import app.resource.ViewIds;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.mine.core.adapter.AddressAdapter;

import java.util.List;

/**
 * @function 地址管理列表 or 选择地址
 */
public class AddressListView extends AppDelegate {
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Created in initWidget rather than bound from the layout. initEvents and showAddresses both
     * depend on it.
     */
    public AddressAdapter adapter;
    public QMUIEmptyView emptyView;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_address_list;
    }


    @Override
    public void initEvents() {
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnAddAddress) {
                //添加收货地址
                AddAddressActivity.start(getActivity(), null);
            }
        }, ViewIds.btnAddAddress);

        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // position indexes the adapter's current data, so this cast assumes every item is an
            // AddressList.
            AddressList address = (AddressList) baseAdapter.getData().get(position);
            if (view.getId() == ViewIds.rootView) {
                //选择该地址并返回结果
                Intent intent = new Intent();
                // The result carries the whole AddressList under the "address" key. putExtra
                // accepts it only because the type is Serializable or Parcelable.
                intent.putExtra("address", address);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else if (view.getId() == ViewIds.btnEditAddress) {
                //编辑地址
                AddAddressActivity.start(getActivity(), address);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view -> getActivity().finish());
        topBar.setTitle("地址管理");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddressAdapter();
        mRecyclerView.setAdapter(adapter);
        emptyView = new QMUIEmptyView(getActivity());
        // The empty view is registered once here. showAddresses only sets its text when there is
        // nothing to list.
        adapter.setEmptyView(emptyView);
    }


    /**
     * Null and empty lists both take the else branch, which clears the adapter data.
     */
    public void showAddresses(List<AddressList> addresses) {
        if (addresses != null && addresses.size() > 0) {
            // setNewData replaces the previous list instead of appending to it.
            adapter.setNewData(addresses);
        } else {
            adapter.setNewData(null);
            emptyView.show("", "暂无地址");
        }
    }

}
