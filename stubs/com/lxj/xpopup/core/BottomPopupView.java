/* Stand-in for XPopup (com.lxj.xpopup): a popup along the bottom of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    /**
     * Cannot be dragged down to close, unlike XPopup's bottom popup.
     */
    @Override
    protected void placeContent(LayoutParams params) {
        params.width = LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
    }
}
