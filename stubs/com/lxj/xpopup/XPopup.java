/* Stand-in for XPopup (com.lxj.xpopup): the builder that hands its settings to a custom popup. */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        /* The stand-in draws no status bar shadow, cannot be dragged and moves nothing for the keyboard. */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            return this;
        }

        public Builder moveUpToKeyboard(Boolean moveUp) {
            return this;
        }

        /* Flags that the callers set under these names only; their meaning is not known, so they change nothing. */
        public Builder d(boolean flag) {
            return this;
        }

        public Builder a(Boolean flag) {
            return this;
        }

        public Builder b(Boolean flag) {
            return this;
        }

        public Builder c(Boolean flag) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
