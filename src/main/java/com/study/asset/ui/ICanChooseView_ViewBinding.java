package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import binding.support.ViewBindingUtils;

import app.res.ViewIds;

/**
 * Fills each view field of ICanChooseView from the views under source, and unbind clears them
 * again, so the target keeps no view references once unbound.
 */
public class ICanChooseView_ViewBinding implements Unbinder {

	public ICanChooseView target;

	public ICanChooseView_ViewBinding(ICanChooseView target, View source) {
		this.target = target;
		target.tvTitle = ViewBindingUtils.findViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
		target.ivPic = ViewBindingUtils.findViewAsType(source, ViewIds.ivPic, "field 'ivPic'", QMUIRadiusImageView.class);
		target.tvTopicTitle = ViewBindingUtils.findViewAsType(source, ViewIds.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
		target.ivPrevious = ViewBindingUtils.findViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
		target.ivNext = ViewBindingUtils.findViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
		target.btnPlay = ViewBindingUtils.findViewAsType(source, ViewIds.btnPlay, "field 'btnPlay'", CardView.class);
		target.tvPage = ViewBindingUtils.findViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
		target.lyOption = ViewBindingUtils.findViewAsType(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
		// placeholder is fetched as a plain View, so no type cast is checked for it, unlike the
		// other fields.
		target.placeholder = ViewBindingUtils.findView(source, ViewIds.placeholder, "field 'placeholder'");
		target.icon = ViewBindingUtils.findViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
	}

	@Override
	public void unbind() {
		ICanChooseView target = this.target;
		// A second unbind throws instead of doing nothing, so each binding can be unbound only
		// once.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tvTitle = null;
		target.ivPic = null;
		target.tvTopicTitle = null;
		target.ivPrevious = null;
		target.ivNext = null;
		target.btnPlay = null;
		target.tvPage = null;
		target.lyOption = null;
		target.placeholder = null;
		target.icon = null;
	}
}
