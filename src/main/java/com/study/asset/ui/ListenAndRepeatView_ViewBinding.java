/*
 * Binds and unbinds the view fields of a ListenAndRepeatView. The constructor looks up each
 * required view in the source layout and assigns it to the target, and unbind sets the same fields
 * to null so the delegate no longer holds them. Each lookup uses Butterknife's required-view
 * helpers, which throw if the id is absent or, for the typed lookups, if the view has the wrong
 * type.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class ListenAndRepeatView_ViewBinding implements Unbinder {
  public ListenAndRepeatView target;

  public ListenAndRepeatView_ViewBinding(ListenAndRepeatView target, View source) {
    this.target = target;

    // Each lookup passes a description of the field, which Butterknife uses in the message of the
    // exception thrown when the view cannot be bound.
    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, ViewIds.ivPic, "field 'ivPic'", QMUIRadiusImageView.class);
    target.tvEnTitle = Utils.findRequiredViewAsType(source, ViewIds.tvEnTitle, "field 'tvEnTitle'", TextView.class);
    target.tvCnTitle = Utils.findRequiredViewAsType(source, ViewIds.tvCnTitle, "field 'tvCnTitle'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    target.btnPronunciation = Utils.findRequiredViewAsType(source, ViewIds.btnPronunciation, "field 'btnPronunciation'", CardView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, ViewIds.btnRecord, "field 'btnRecord'", CardView.class);
    target.ivRecordingGif = Utils.findRequiredViewAsType(source, ViewIds.ivRecordingGif, "field 'ivRecordingGif'", ImageView.class);
    // placeholder is declared as a plain View, so it is looked up without a type check.
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListenAndRepeatView target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound views are cleared; the items, the player and the recorder stay on the
    // delegate.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivPic = null;
    target.tvEnTitle = null;
    target.tvCnTitle = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvPage = null;
    target.btnPronunciation = null;
    target.btnRecord = null;
    target.ivRecordingGif = null;
    target.placeholder = null;
    target.icon = null;
  }
}
