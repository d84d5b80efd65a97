/*
 * Records, in order, the path of every ARouter navigation the app asks for, so tests can check
 * which screen was requested. Returning true from onPretreatment lets each navigation go on
 * unchanged. AppTest clears the list before each test.
 */
package com.study.test;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.PretreatmentService;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter's pretreatment hook (route table ARouter$$Providers$$coretest): records every path the
 * app asks ARouter for, then lets the navigation go on.
 */
public class NavigationRecorder implements PretreatmentService {
    /**
     * Static because ARouter creates this service itself and tests have no handle on that
     * instance.
     */
    public static final List<String> paths = new ArrayList<>();

    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        paths.add(postcard.getPath());
        return true;
    }

    @Override
    public void init(Context context) {
    }
}
