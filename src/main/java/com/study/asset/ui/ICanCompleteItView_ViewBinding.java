/*
 * Copies the views of an ICanCompleteItView into its public fields by id and clears them again.
 * The constructor must run after the layout is inflated, because each lookup is required. unbind
 * nulls the same fields so the target stops holding the views, and it may run only once.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class ICanCompleteItView_ViewBinding implements Unbinder {

	public ICanCompleteItView target;

	public ICanCompleteItView_ViewBinding(ICanCompleteItView target, View source) {
		this.target = target;
		// Each required lookup throws when the id is missing or the view's type does not match,
		// and names the field in the message.
		target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.ivBack, "field 'ivBack'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvTopicTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
		target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
		target.lyOption = Utils.findRequiredViewAsType(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
		target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
		target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
		// placeholder is found without a cast and stays a plain View.
		target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
		target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
	}

	@Override
	public void unbind() {
		// Clearing this.target first makes a repeated unbind hit the null check and throw.
		ICanCompleteItView target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.ivBack = null;
		target.tvTitle = null;
		target.tvTopicTitle = null;
		target.tvPage = null;
		target.lyOption = null;
		target.ivPrevious = null;
		target.ivNext = null;
		target.placeholder = null;
		target.icon = null;
	}
}
