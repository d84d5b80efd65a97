/*
 * Connects ShoppingMallUnlockPopup's annotated fields and click handler to the views under a given
 * root. The constructor looks up each id and assigns the view, type-checked, to the matching
 * target field. For the twelve keys it also attaches a debouncing click listener that forwards to
 * target.onViewClicked. unbind undoes all of this once: it clears the target's fields, detaches
 * the listeners, and drops its own references.
 */
package com.study.mine.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.study.base.widget.CustomTextView;

import app.resource.ViewIds;

public class ShoppingMallUnlockPopup_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null, and a second unbind is rejected
   * on that basis.
   */
  public ShoppingMallUnlockPopup target;

  /**
   * The twelve key views are held separately from the target's fields so unbind can remove their
   * click listeners after those fields are cleared.
   */
  public View btn0View;

  public View btn1View;

  public View btn2View;

  public View btn3View;

  public View btn4View;

  public View btn5View;

  public View btn6View;

  public View btn7View;

  public View btn8View;

  public View btnBackspaceView;

  public View btn9View;

  public View btnOkView;

  /**
   * source is the root searched for every id. Each required lookup throws IllegalStateException,
   * using the quoted description in its message, when the id is missing or the view has the wrong
   * type.
   */
  public ShoppingMallUnlockPopup_ViewBinding(ShoppingMallUnlockPopup target, View source) {
    this.target = target;

    // Reused for each key: it first holds the untyped view so the listener can be attached, then
    // the typed cast goes to the target field.
    View view;
    // These text views receive no click handler, so they are found and cast in one step.
    target.tvTopic = Utils.findRequiredViewAsType(source, ViewIds.tvTopic, "field 'tvTopic'", CustomTextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, ViewIds.tvResult, "field 'tvResult'", CustomTextView.class);
    // Found untyped first because the same view must both be cast for the field and keep a
    // reference for the listener.
    view = Utils.findRequiredView(source, ViewIds.btn0, "field 'btn0' and method 'onViewClicked'");
    target.btn0 = Utils.castView(view, ViewIds.btn0, "field 'btn0'", QMUIRoundRelativeLayout.class);
    btn0View = view;
    // ButterKnife's debouncing listener drops further clicks from any such listener until the main
    // thread has run once, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, ViewIds.btn1, "field 'btn1'", QMUIRoundRelativeLayout.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, ViewIds.btn2, "field 'btn2'", QMUIRoundRelativeLayout.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, ViewIds.btn3, "field 'btn3'", QMUIRoundRelativeLayout.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, ViewIds.btn4, "field 'btn4'", QMUIRoundRelativeLayout.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, ViewIds.btn5, "field 'btn5'", QMUIRoundRelativeLayout.class);
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = Utils.castView(view, ViewIds.btn6, "field 'btn6'", QMUIRoundRelativeLayout.class);
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn7, "field 'btn7' and method 'onViewClicked'");
    target.btn7 = Utils.castView(view, ViewIds.btn7, "field 'btn7'", QMUIRoundRelativeLayout.class);
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn8, "field 'btn8' and method 'onViewClicked'");
    target.btn8 = Utils.castView(view, ViewIds.btn8, "field 'btn8'", QMUIRoundRelativeLayout.class);
    btn8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Backspace uses the same handler as the digits. onViewClicked tells the keys apart only by
    // view id.
    view = Utils.findRequiredView(source, ViewIds.btnBackspace, "field 'btnBackspace' and method 'onViewClicked'");
    target.btnBackspace = Utils.castView(view, ViewIds.btnBackspace, "field 'btnBackspace'", QMUIRoundRelativeLayout.class);
    btnBackspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn9, "field 'btn9' and method 'onViewClicked'");
    target.btn9 = Utils.castView(view, ViewIds.btn9, "field 'btn9'", QMUIRoundRelativeLayout.class);
    btn9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // OK also goes through onViewClicked, which checks the answer before any dismissal.
    view = Utils.findRequiredView(source, ViewIds.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, ViewIds.btnOk, "field 'btnOk'", QMUIRoundRelativeLayout.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Meant for a single call. The second call throws because target is already null.
   */
  @Override
  public void unbind() {
    ShoppingMallUnlockPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a repeated call fails at the check instead of
    // touching fields that are already null.
    this.target = null;

    // Drops the target's references to the views so the popup no longer holds them.
    target.tvTopic = null;
    target.tvResult = null;
    target.btn0 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btnBackspace = null;
    target.btn9 = null;
    target.btnOk = null;

    // Each listener is removed before the reference is dropped, because the anonymous listener
    // holds the target and would keep it reachable from the view.
    btn0View.setOnClickListener(null);
    btn0View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn6View.setOnClickListener(null);
    btn6View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
    btn8View.setOnClickListener(null);
    btn8View = null;
    btnBackspaceView.setOnClickListener(null);
    btnBackspaceView = null;
    btn9View.setOnClickListener(null);
    btn9View = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
