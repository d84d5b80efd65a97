package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import app.res.ViewIds;

import e.c.c_2;

/**
 * Fills FunFunFunView's view fields from the inflated layout and clears them again on unbind.
 */
public class FunFunFunView_ViewBinding implements Unbinder {
  public FunFunFunView target;

  public FunFunFunView_ViewBinding(FunFunFunView target, View source) {
    this.target = target;

    target.tvTitle = c_2.b(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPic = c_2.b(source, ViewIds.ivPic, "field 'ivPic'", ImageView.class);
    target.tvTopicTitle = c_2.b(source, ViewIds.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.ivPrevious = c_2.b(source, ViewIds.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.ivNext = c_2.b(source, ViewIds.ivNext, "field 'ivNext'", ImageView.class);
    target.tvPage = c_2.b(source, ViewIds.tvPage, "field 'tvPage'", TextView.class);
    target.btnPlay = c_2.b(source, ViewIds.btnPlay, "field 'btnPlay'", CardView.class);
    target.btnPlayRecord = c_2.b(source, ViewIds.btnPlayRecord, "field 'btnPlayRecord'", CardView.class);
    target.btnRecord = c_2.b(source, ViewIds.btnRecord, "field 'btnRecord'", CardView.class);
    // rlRight, ivCenter and placeholder are looked up without a class argument because their
    // fields are plain Views.
    target.rlRight = c_2.a(source, ViewIds.rlRight, "field 'rlRight'");
    target.ivCenter = c_2.a(source, ViewIds.ivCenter, "field 'ivCenter'");
    target.placeholder = c_2.a(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = c_2.b(source, ViewIds.icon, "field 'icon'", ImageView.class);
    target.ivRecordingGif = c_2.b(source, ViewIds.ivRecordingGif, "field 'ivRecordingGif'", ImageView.class);
  }

  @Override
  public void a() {
    FunFunFunView target = this.target;
    // A second unbind throws here, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the view references once unbinding is done.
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
