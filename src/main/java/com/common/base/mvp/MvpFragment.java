/*
 * In onCreateView, gets its delegate from ActivityPresenter.createDelegate, given the subclass and
 * this base class, and returns the delegate's root view. onViewCreated has the delegate set up
 * widgets and then events, and then calls the empty hooks in the fixed order initData, init,
 * initView. onDestroyView destroys the delegate. The loading methods forward to the host only when
 * it is a BaseActivity and otherwise do nothing.
 */
package com.common.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.study.base.base.BaseActivity;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.view.IDelegate;

/**
 * Fragment half of a presenter. Subclasses override one of the hooks initData / init / initView,
 * which run once the delegate's views are set up.
 */
public abstract class MvpFragment<T extends IDelegate> extends Fragment {
    /**
     * Null until onCreateView runs, so no hook may be called before that.
     */
    public T viewDelegate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDelegate = ActivityPresenter.createDelegate(getClass(), MvpFragment.class);
        viewDelegate.create(inflater, container, savedInstanceState);
        return viewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Widgets are initialised before events are bound, and both happen before the hooks, so
        // hook code can use the delegate's views and listeners.
        viewDelegate.initWidget();
        viewDelegate.initEvents();
        initData();
        init();
        initView();
    }

    public void initData() {
    }

    public void init() {
    }

    public void initView() {
    }

    @Override
    public void onDestroyView() {
        // The null check skips destroy when the delegate was never assigned.
        if (viewDelegate != null) {
            viewDelegate.destroy();
        }
        super.onDestroyView();
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void showLoading(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(msg);
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }
}
