/*
 * Butter Knife binding that fills BookType7View's three @BindView fields from the source view and
 * nulls them on unbind; videoView and titleButton are left alone because BookType7View looks them
 * up itself.
 */
package com.study.asset.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resource.ViewIds;

public class BookType7View_ViewBinding implements Unbinder {
  public BookType7View target;

  public BookType7View_ViewBinding(BookType7View target, View source) {
    this.target = target;

    target.ivPrevious = Utils.findRequiredViewAsType(source, ViewIds.ivPrevious, "field \'ivPrevious\'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, ViewIds.ivNext, "field \'ivNext\'", ImageView.class);
    target.placeholder = Utils.findRequiredView(source, ViewIds.placeholder, "field \'placeholder\'");
  }

  @Override
  public void unbind() {
    BookType7View target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrevious = null;
    target.ivNext = null;
    target.placeholder = null;
  }
}
