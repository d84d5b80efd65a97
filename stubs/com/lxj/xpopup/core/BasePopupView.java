/* Stand-in for XPopup (com.lxj.xpopup): a popup showing its getImplLayoutId() layout in a full-screen dialog over the activity. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View contentView;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, when the popup is first shown and its layout is inflated. */
    protected void onCreate() {
    }

    /** Where the layout sits: by default the side given by popupPosition, else the middle. */
    protected void placeContent(LayoutParams params) {
        // popupInfo.atView plays no part in placement here, unlike XPopup, whose attached popups
        // sit next to that view.
        PopupPosition position = popupInfo.popupPosition;
        params.gravity = position == PopupPosition.Left ? Gravity.START | Gravity.CENTER_VERTICAL
                : position == PopupPosition.Right ? Gravity.END | Gravity.CENTER_VERTICAL
                : position == PopupPosition.Top ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                : position == PopupPosition.Bottom ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) return this;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            contentView.setClickable(true);
            addView(contentView);
            setOnClickListener(v -> {
                if (!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
            });
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        placeContent(params);
        contentView.setLayoutParams(params);
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? 0 : 0x7F000000);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this);
        dialog.setCancelable(!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed));
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && callback != null && callback.onBackPressed(this));
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onDismiss(this);
        });
        if (callback != null) callback.beforeShow(this);
        // The popup appears at once, with no animation, so beforeShow and onShow run back to back,
        // unlike XPopup, which animates the popup in before onShow.
        dialog.show();
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        // Closes with no exit animation, unlike XPopup, which animates the popup out first.
        dialog.dismiss();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    /** Dismisses after the delay, then runs the runnable. */
    public void delayDismissWith(long delay, Runnable runnable) {
        handler.postDelayed(() -> {
            dismiss();
            if (runnable != null) runnable.run();
        }, delay);
    }
}
