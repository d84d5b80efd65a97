/*
 * Assigns WordSearchView's view fields from required id lookups in a source view and nulls them
 * again on unbind. A binding can be cleared only once; a second unbind throws.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.study.asset.R;

/**
 * 连词找字
 */
public class WordSearchView_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null marks the bindings as cleared.
     */
    public WordSearchView target;

    public WordSearchView_ViewBinding(WordSearchView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
        target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.ivPrevious, "field 'ivPrevious'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The placeholder is looked up as a plain View, with no type check.
        target.placeholder = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        WordSearchView target = this.target;
        // A repeated unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the view references held by the target.
        target.tvTitle = null;
        target.tvTopicTitle = null;
        target.ivPrevious = null;
        target.ivNext = null;
        target.tvPage = null;
        target.mRecyclerView = null;
        target.placeholder = null;
        target.icon = null;
    }
}
