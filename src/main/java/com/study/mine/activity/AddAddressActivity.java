/*
 * Lets the user create a shipping address or edit an existing one. fetchData reads an optional
 * AddressList from the "itemData" extra; when present, it prefills the view and the comma-joined
 * region, and saves then go to editAddress instead of addAddress. One click listener routes to
 * saveAddress, loadProvinces and pickContact, and the delete button calls deleteAddress2. region
 * is set only from the existing address or from the three-level picker built by loadProvinces and
 * showCityPicker, and saveAddress refuses to submit while it is empty.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.base.model.AddressList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.AddAddressView;

import app.common.util.io.JsonFileLoader;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.study.base.region.ProvinceBean;
import app.calendar.ToastUtils;
import app.resource.ViewIds;
import f.y.a.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加收货地址页面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = AddAddressView.class)
@Route(path = "", name = "添加收货地址")
public class AddAddressActivity extends ActivityPresenter<AddAddressView> {

    // These are parallel lists in the shape the options picker expects. cities holds one list of
    // city names per province. districts holds, per province, one list of district names per city.
    public List<ProvinceBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<String>> cities = new ArrayList<>();                     // 所有城市名称
    public ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();       // 所有区域名称
    // Sent as the "region" parameter in the form "province,city,district", for example "A,B,C".
    // While it is empty, saveAddress stops with a toast.
    public String region = "";
    // null means add mode. Non-null switches saving to editAddress with its address_id and
    // supplies the id used by deleteAddress2.
    public AddressList editingAddress = null;         // 正在编辑的地址

    // The address is stored as a Serializable extra under "itemData". Passing null makes
    // getSerializableExtra return null, so the page opens in add mode.
    public static void start(Context context, AddressList addressList) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("itemData", addressList);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        // 获取传递过来的数据
        editingAddress = (AddressList) getIntent().getSerializableExtra("itemData");
        if (editingAddress != null) {
            // Rebuilt from the stored region's three parts, so saving without reopening the picker
            // resends the same area.
            region = editingAddress.getRegion().getProvince() + "," + editingAddress.getRegion().getCity() + "," + editingAddress.getRegion().getRegion();
        }
        // 显示给视图
        viewDelegate.showAddress(editingAddress);
        // One listener serves the three ids listed after it and dispatches on the clicked view's
        // id.
        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnSave) {          // 点击保存
                saveAddress();
            } else if (v.getId() == ViewIds.tvProvince) {     // 点击选择省份
                loadProvinces();
            } else if (v.getId() == ViewIds.tvContacts) {   // 点击获取联系人信息
                pickContact();
            }
        }, ViewIds.btnSave, ViewIds.tvProvince, ViewIds.tvContacts);
        // 点击删除地址
        viewDelegate.deleteButton.setOnClickListener(v -> {
            deleteAddress2();
        });
    }

    // Deletes by editingAddress's id, so this needs the page to have been opened with an address.
    // The result goes through handleResponse, which closes the page on status 1.
    public final void deleteAddress2() {
        showLoading();
        HttpManager.getInstance()
            .getMyRequest()
            .deleteAddress(editingAddress.getAddress_id())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(response -> {
                dismissLoading();
                handleResponse(response);
            }, throwable -> {
                dismissLoading();
                ApiExceptionUtils.show(throwable);
            });
    }

    // Re-reads the three text fields trimmed, and adds region and is_default as 1 or 0 from the
    // checkbox. address_id is included only in edit mode, matching the editAddress branch in
    // saveAddress.
    public final Map<String, Object> buildParams() {
        // 收货人姓名
        String name = viewDelegate.etName.getText().toString().trim();
        // 收货人手机号码
        String phone = viewDelegate.etMobile.getText().toString().trim();
        // 收货人详情地址
        String address = viewDelegate.etAddressDetails.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("region", region);
        params.put("detail", address);
        params.put("is_default", viewDelegate.cbDefaultAddress.isChecked() ? 1 : 0);
        if (editingAddress != null) {
            params.put("address_id", editingAddress.getAddress_id());
        }
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1000 is the request code pickContact passes to ContactsActivity. Its result carries
            // the chosen contact's "name" and "mobile" extras, which fill the form.
            if (requestCode == 1000) {
                String name = data.getStringExtra("name");
                String mobile = data.getStringExtra("mobile");
                viewDelegate.setNameAndMobile(name, mobile);
            }
        }
    }

    // Checks name, phone, region and detail in that order and stops at the first empty one, so
    // only one toast shows. Trimming first means input made only of whitespace counts as empty.
    public final void saveAddress() {
        // 收货人姓名
        String name = viewDelegate.etName.getText().toString().trim();
        // 收货人手机号码
        String phone = viewDelegate.etMobile.getText().toString().trim();
        // 收货人详情地址
        String address = viewDelegate.etAddressDetails.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入收货人手机号码");
            return;
        }
        if (TextUtils.isEmpty(region)) {
            ToastUtils.showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请输入收货人详情地址");
            return;
        }
        // 显示进度条
        showLoading();
        (editingAddress != null ? HttpManager.getInstance().getMyRequest().editAddress(buildParams())
                : HttpManager.getInstance().getMyRequest().addAddress(buildParams()))
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(response -> {
                dismissLoading();
                handleResponse(response);
            }, throwable -> {
                dismissLoading();
                ApiExceptionUtils.show(throwable);
            });
    }

    // The server message is toasted in every case. The page closes only when status equals 1; any
    // other status leaves the form open.
    public final void handleResponse(BaseResponse response) {
        ToastUtils.showToast(response.getMsg());
        if (response.getStatus() == 1) {
            finish();
        }
    }

    // 点击获取联系人
    public final void pickContact() {
        // Only the READ_CONTACTS permission is passed here. The no-argument callback opens
        // ContactsActivity with request code 1000, whose result onActivityResult handles. The
        // other callback only shows a toast asking for the contacts permission.
        d_2.b request = f.y.a.b.a(viewDelegate.getActivity());
        request.a(android.Manifest.permission.READ_CONTACTS);
        request.a(0, new f.y.a.c_2() {
            @Override
            public void a() {
                ContactsActivity.start(viewDelegate.getActivity(), 1000);
            }

            @Override
            public void a(f.y.a.a_2 deniedPermissions) {
                ToastUtils.showToast("请先打开通讯录权限");
            }
        });
    }

    // 开始加载省份信息
    public final void loadProvinces() {
        showLoading();
        String result = new JsonFileLoader().load(this, "province.json");
        // If parsing fails, provinces is an empty or partial list, and the loop below builds
        // correspondingly fewer entries.
        provinces = parseProvinces(result);
        // 解析所有城市名称和所有区域名称
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();     // 该省城市名称列表
            ArrayList<ArrayList<String>> districtList = new ArrayList<>();  // 该区域名称列表
            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {     // 遍历该省的所有城市
                cityList.add(provinces.get(i).getCityList().get(j).getName());
                ArrayList<String> cityAreaList = new ArrayList<>();
                // 遍历该城市的所有区
                if (provinces.get(i).getCityList().get(j).getArea() != null && provinces.get(i).getCityList().get(j).getArea().size() != 0) {
                    cityAreaList.addAll(provinces.get(i).getCityList().get(j).getArea());
                } else {
                    cityAreaList.add("");
                }
                districtList.add(cityAreaList);
            }
            cities.add(cityList);
            districts.add(districtList);
        }
        dismissLoading();
        showCityPicker();
    }

    // Each array element is turned back into a JSON string and mapped to ProvinceBean by Gson. Any
    // exception is printed, and the provinces parsed up to that point are returned rather than the
    // error propagating.
    public ArrayList<ProvinceBean> parseProvinces(String result) {
        ArrayList<ProvinceBean> provinces = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                ProvinceBean p = gson.fromJson(jsonObject.toString(), ProvinceBean.class);
                provinces.add(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    public final void showCityPicker() {
        // 选取省份对话框
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String proviceValue = "";
            String cityValue = "";
            String areaValue = "";

            if (provinces.size() > 0)
                proviceValue = provinces.get(options1).getName();
            if (cities.size() > 0 && cities.get(options1).size() > 0)
                cityValue = cities.get(options1).get(options2);
            if (cities.size() > 0 && districts.get(options1).size() > 0 && districts.get(options1).get(options2).size() > 0)
                areaValue = districts.get(options1).get(options2).get(options3);

            String tx = proviceValue + "," + cityValue + "," + areaValue;
            region = tx;
            viewDelegate.setProvince(tx);
        });
        pickerBuilder.setTitleText("城市选择");
        pickerBuilder.b(Color.BLACK);
        pickerBuilder.c(Color.BLACK);
        pickerBuilder.a(20);
        OptionsPickerView pvOptions = pickerBuilder.build();

        // The three lists are handed over together, so their nesting must line up for the picker's
        // linked columns to match.
        pvOptions.setPicker(provinces, cities, districts);
        pvOptions.show();
    }
}
