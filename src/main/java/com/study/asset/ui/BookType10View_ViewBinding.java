/*
 * Butter Knife binding for BookType10View. The constructor finds every required view in the source
 * view by id, checks its type and assigns it to the matching public field of the target. unbind
 * nulls all those fields and the target reference, and it may run only once after construction.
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

public class BookType10View_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null afterwards marks the bindings as cleared.
   */
  public BookType10View target;

  public BookType10View_ViewBinding(BookType10View target, View source) {
    this.target = target;

    // The quoted field name appears in the exception if the id is missing from the source or the
    // view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field \'tvTitle\'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field \'ivPrevious\'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field \'ivNext\'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, ViewIds.tvPage, "field \'tvPage\'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, ViewIds.ivPic, "field \'ivPic\'", ImageView.class);
    target.ivFrontCover = Utils.findRequiredViewAsType(source, ViewIds.ivFrontCover, "field \'ivFrontCover\'", ImageView.class);
    target.playIcon = Utils.findRequiredViewAsType(source, ViewIds.playIcon, "field \'playIcon\'", ImageView.class);
    target.lyModelSelect = Utils.findRequiredViewAsType(source, ViewIds.lyModelSelect, "field \'lyModelSelect\'", LinearLayout.class);
    target.lyContent = Utils.findRequiredViewAsType(source, ViewIds.lyContent, "field \'lyContent\'", LinearLayout.class);
    // The three button fields are bound as CardView, so their layout views must be CardViews for
    // the type check to pass.
    target.btnPlayMusic = Utils.findRequiredViewAsType(source, ViewIds.btnPlayMusic, "field \'btnPlayMusic\'", CardView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, ViewIds.btnRecord, "field \'btnRecord\'", CardView.class);
    target.btnPlayRecord = Utils.findRequiredViewAsType(source, ViewIds.btnPlayRecord, "field \'btnPlayRecord\'", CardView.class);
    // The placeholder is a plain View, so it is fetched without a type check.
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field \'placeholder\'");
  }

  @Override
  public void unbind() {
    BookType10View target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvPage = null;
    target.ivPic = null;
    target.ivFrontCover = null;
    target.playIcon = null;
    target.lyModelSelect = null;
    target.lyContent = null;
    target.btnPlayMusic = null;
    target.btnRecord = null;
    target.btnPlayRecord = null;
    target.placeholder = null;
  }
}
