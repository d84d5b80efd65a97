/*
 * Butter Knife binding for FunFunFunView. The constructor finds each annotated view by id inside
 * the source view and assigns it to the matching public field on the target, and unbind sets those
 * same fields back to null. The findRequired calls fail when an id is absent or has the wrong
 * type, so the layout must contain all fourteen views. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import app.resource.ViewIds;

import butterknife.internal.Utils;

public class FunFunFunView_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fields; setting it to null marks the bindings as cleared.
   */
  public FunFunFunView target;

  public FunFunFunView_ViewBinding(FunFunFunView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, ViewIds.ivPic, "field 'ivPic'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, ViewIds.btnPlay, "field 'btnPlay'", CardView.class);
    target.btnPlayRecord = Utils.findRequiredViewAsType(source, ViewIds.btnPlayRecord, "field 'btnPlayRecord'", CardView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, ViewIds.btnRecord, "field 'btnRecord'", CardView.class);
    // These three are bound as plain View, so no type cast is checked for them.
    target.rlRight = Utils.findRequiredView(source, ViewIds.rlRight, "field 'rlRight'");
    target.ivCenter = Utils.findRequiredView(source, ViewIds.ivCenter, "field 'ivCenter'");
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
    target.ivRecordingGif = Utils.findRequiredViewAsType(source, ViewIds.ivRecordingGif, "field 'ivRecordingGif'", ImageView.class);
  }

  @Override
  public void unbind() {
    FunFunFunView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivPic = null;
    target.tvTopicTitle = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvPage = null;
    target.btnPlay = null;
    target.btnPlayRecord = null;
    target.btnRecord = null;
    target.rlRight = null;
    target.ivCenter = null;
    target.placeholder = null;
    target.icon = null;
    target.ivRecordingGif = null;
  }
}
