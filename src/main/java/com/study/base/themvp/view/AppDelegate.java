/*
 * Base for the screens' view delegates: create inflates the subclass's layout without attaching it
 * to the container, or makes an empty FrameLayout when getRootLayoutId returns 0, then binds the
 * annotated fields to that root. Everything else reads the root view, so create must run before
 * get, setOnClickListener, getActivity and the subclasses' initWidget. destroy releases the
 * binding made in create.
 */
package com.study.base.themvp.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * View half of a presenter: inflates its layout, runs its generated X_ViewBinding, looks up views.
 */
public abstract class AppDelegate implements IDelegate {
    /**
     * Views found by id, filled lazily by get so each id is searched in the tree once; a miss is
     * stored as null and searched again the next time.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private View rootView;
    private Unbinder unbinder;

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getRootLayoutId();
        rootView = layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public int getRootLayoutId() {
        return 0;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void destroy() {
        // The null check makes a second destroy, or one before create, do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            get(id).setOnClickListener(listener);
        }
    }

    public AppCompatActivity getActivity() {
        Context context = rootView.getContext();
        // Unwraps context wrappers until an AppCompatActivity is reached; the root view must sit
        // under one, or the final cast fails.
        while (!(context instanceof AppCompatActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (AppCompatActivity) context;
    }
}
