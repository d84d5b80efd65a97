/*
 * Contract a presenter uses with its view: build the root view, set up widgets and events, expose
 * the root, then tear everything down.
 */
package com.study.base.themvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IDelegate {
    void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    int getRootLayoutId();

    View getRootView();

    void initWidget();

    void initEvents();

    void destroy();
}
