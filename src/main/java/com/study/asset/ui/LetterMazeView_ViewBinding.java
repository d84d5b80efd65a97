package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import e.c.c_2;

import app.res.ViewIds;

public class LetterMazeView_ViewBinding implements Unbinder {
  public LetterMazeView target;

  public LetterMazeView_ViewBinding(LetterMazeView target, View source) {
    this.target = target;

    target.ivBack = c_2.b(source, ViewIds.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = c_2.b(source, ViewIds.tvTitle, "field 'tvTitle'", QMUIRoundButton.class);
    target.tvIntro = c_2.b(source, ViewIds.tvIntro, "field 'tvIntro'", QMUIRoundButton.class);
    target.imageL = c_2.b(source, ViewIds.imageL, "field 'imageL'", QMUIRadiusImageView.class);
    target.imageR = c_2.b(source, ViewIds.imageR, "field 'imageR'", QMUIRadiusImageView.class);
    target.placeholder = c_2.a(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = c_2.b(source, ViewIds.icon, "field 'icon'", ImageView.class);
    target.mRecyclerView = c_2.b(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LetterMazeView target = this.target;
    // A second call throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the delegate no longer holds the views once unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.imageL = null;
    target.imageR = null;
    target.placeholder = null;
    target.icon = null;
    target.mRecyclerView = null;
  }
}
