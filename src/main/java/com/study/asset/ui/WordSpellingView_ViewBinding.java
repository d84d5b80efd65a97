/*
 * Assigns WordSpellingView's nine view fields from required id lookups in a source view and clears
 * them again on unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.study.asset.R;

/**
 * 补全单词
 */
public class WordSpellingView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how repeated unbinding is detected.
     */
    public WordSpellingView target;

    public WordSpellingView_ViewBinding(WordSpellingView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.lyQuestion = Utils.findRequiredViewAsType(source, R.id.lyQuestion, "field 'lyQuestion'", LinearLayout.class);
        target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.ivPrevious, "field 'ivPrevious'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
        // The placeholder is looked up as a plain View, without a type cast.
        target.placeholder = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.lyOption = Utils.findRequiredViewAsType(source, R.id.lyOption, "field 'lyOption'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WordSpellingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even if the nulling is interrupted, a second
        // unbind is refused.
        this.target = null;

        target.tvTitle = null;
        target.ivPic = null;
        target.lyQuestion = null;
        target.ivPrevious = null;
        target.ivNext = null;
        target.tvPage = null;
        target.placeholder = null;
        target.icon = null;
        target.lyOption = null;
    }
}
