/* Stand-in for XPopup (com.lxj.xpopup): told what happens to a popup. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** True when the back press is handled here and the popup stays. */
    boolean onBackPressed(BasePopupView popupView);
}
