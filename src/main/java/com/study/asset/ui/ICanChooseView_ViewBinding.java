/*
 * Copies the views of an ICanChooseView screen into its public fields and later clears them. The
 * constructor looks up each required view under the source view by id and casts it to the field's
 * type; unbind sets the same fields back to null. A binding can be unbound only once.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class ICanChooseView_ViewBinding implements Unbinder {

	public ICanChooseView target;

	public ICanChooseView_ViewBinding(ICanChooseView target, View source) {
		this.target = target;
		// ButterKnife's required lookup throws when the id is missing or the view has the wrong
		// type, and uses the quoted field description in its message.
		target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
		target.ivPic = Utils.findRequiredViewAsType(source, ViewIds.ivPic, "field 'ivPic'", QMUIRadiusImageView.class);
		target.tvTopicTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
		target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
		target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
		target.btnPlay = Utils.findRequiredViewAsType(source, ViewIds.btnPlay, "field 'btnPlay'", CardView.class);
		target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
		target.lyOption = Utils.findRequiredViewAsType(source, ViewIds.lyOption, "field 'lyOption'", LinearLayout.class);
		// Looked up without a type, so placeholder stays a plain View.
		target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
		target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
	}

	@Override
	public void unbind() {
		// this.target is cleared before the fields, so a second call to unbind finds null and
		// throws instead of clearing the fields twice.
		ICanChooseView target = this.target;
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
