/*
 * Copies five views of an ICanTraceView into its public fields by id, and unbind clears them
 * again. unbind throws if called a second time, because it nulls this.target before clearing the
 * fields.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class ICanTraceView_ViewBinding implements Unbinder {

	public ICanTraceView target;

	public ICanTraceView_ViewBinding(ICanTraceView target, View source) {
		this.target = target;
		// A required lookup throws when the id is missing or the view's type does not match, and
		// names the field in the message.
		target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
		target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
		target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
		target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
		target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
	}

	@Override
	public void unbind() {
		ICanTraceView target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.ivPrevious = null;
		target.ivNext = null;
		target.tvPage = null;
		target.placeholder = null;
		target.icon = null;
	}
}
