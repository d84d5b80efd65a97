/*
 * Each request goes through the same chain: ResponseTransformer.handleResult unwraps the answer,
 * SchedulerProvider applies thread scheduling, and the result is stored with setValue in the
 * matching MutableLiveData. Any error goes to ApiExceptionUtils.show and leaves that LiveData
 * unchanged. Screens observe through the read-only getters and call the request methods. Nothing
 * is cached, so every call sends a new request and each answer replaces the previous value.
 * requestUnlockStatus simply repeats requestInitData, so its answer lands in initData.
 */
package com.app.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.study.base.model.CommBanner;
import com.study.base.model.HomeSeriesList;
import com.study.base.model.InitData;
import com.study.base.model.PointZoneList;
import com.study.base.model.ScanUnlock;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;

import java.util.List;

/**
 * Home data: each request posts its answer to the matching LiveData; errors go to ApiExceptionUtils.
 */
public class HomeViewModel extends ViewModel {

    /**
     * These fields are public and mutable, so outside code can also set values; the get methods
     * return the same objects typed as LiveData.
     */
    public final MutableLiveData<List<HomeSeriesList>> series = new MutableLiveData<>();
    public final MutableLiveData<List<CommBanner>> banners = new MutableLiveData<>();
    public final MutableLiveData<PointZoneList> pointZones = new MutableLiveData<>();
    public final MutableLiveData<InitData> initData = new MutableLiveData<>();
    public final MutableLiveData<ScanUnlock> scanUnlock = new MutableLiveData<>();

    public LiveData<List<HomeSeriesList>> getSeries() {
        return series;
    }

    public LiveData<List<CommBanner>> getBanners() {
        return banners;
    }

    public LiveData<PointZoneList> getPointZones() {
        return pointZones;
    }

    public LiveData<InitData> getInitData() {
        return initData;
    }

    public LiveData<ScanUnlock> getScanUnlock() {
        return scanUnlock;
    }

    /**
     * Always asks with the fixed arguments 1 and 20, and each answer replaces the whole list in
     * series.
     */
    public void requestSeries() {
        HttpManager.getInstance().getMainRequest().getSeriesList(1, 20)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(series::setValue, ApiExceptionUtils::show);
    }

    public void requestBanners() {
        HttpManager.getInstance().getMainRequest().getSlideBanner(1)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(banners::setValue, ApiExceptionUtils::show);
    }

    public void requestPointZones() {
        HttpManager.getInstance().getMainRequest().getPointZoneList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(pointZones::setValue, ApiExceptionUtils::show);
    }

    public void requestInitData() {
        HttpManager.getInstance().getMainRequest().getInitData()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(initData::setValue, ApiExceptionUtils::show);
    }

    // The alphabet unlock status (xg_unlock_status) comes with the init data.
    public void requestUnlockStatus() {
        requestInitData();
    }

    /**
     * A repeated scan of the same code sends a new request and posts a new value, so observers see
     * it again.
     */
    public void scanUnlock(String code) {
        HttpManager.getInstance().getMainRequest().qrcode(code)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(scanUnlock::setValue, ApiExceptionUtils::show);
    }
}
