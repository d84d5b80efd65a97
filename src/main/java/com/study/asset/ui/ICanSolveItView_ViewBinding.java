/*
 * Copies the views of an ICanSolveItView into its public fields by id and clears them again. The
 * constructor resolves each required view under the source and casts it to its field type. unbind
 * nulls the same fields so the target no longer holds the views.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class ICanSolveItView_ViewBinding implements Unbinder {

	public ICanSolveItView target;

	public ICanSolveItView_ViewBinding(ICanSolveItView target, View source) {
		this.target = target;
		// A missing id or a view of the wrong type makes the required lookup throw, and the
		// message names the field.
		target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvTopicTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
		target.lyOption = Utils.findRequiredViewAsType(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
		target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
		target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
		target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
		target.btnPlay = Utils.findRequiredViewAsType(source, ViewIds.btnPlay, "field 'btnPlay'", CardView.class);
		// The lookup is untyped because the field is a plain View.
		target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
		target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
	}

	@Override
	public void unbind() {
		// this.target is nulled before the fields are cleared, so a second unbind throws instead
		// of running again.
		ICanSolveItView target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tvTitle = null;
		target.tvTopicTitle = null;
		target.lyOption = null;
		target.ivPrevious = null;
		target.ivNext = null;
		target.tvPage = null;
		target.btnPlay = null;
		target.placeholder = null;
		target.icon = null;
	}
}
