/*
 * Puts the LetterMazeView layout's views into the target's public fields, and clears them on
 * unbind. The constructor looks up each view in source. unbind nulls every field and drops the
 * target so the views can be released.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import butterknife.internal.Utils;

import app.resource.ViewIds;

public class LetterMazeView_ViewBinding implements Unbinder {
  public LetterMazeView target;

  public LetterMazeView_ViewBinding(LetterMazeView target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception naming the field if the id is
    // missing or the view has a different type. tvTitle and tvIntro must be QMUIRoundButton and
    // the two images QMUIRadiusImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", QMUIRoundButton.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, ViewIds.tvIntro, "field 'tvIntro'", QMUIRoundButton.class);
    target.imageL = Utils.findRequiredViewAsType(source, ViewIds.imageL, "field 'imageL'", QMUIRadiusImageView.class);
    target.imageR = Utils.findRequiredViewAsType(source, ViewIds.imageR, "field 'imageR'", QMUIRadiusImageView.class);
    // placeholder is looked up without a type check, because its field is a plain View.
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field 'placeholder'");
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LetterMazeView target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
