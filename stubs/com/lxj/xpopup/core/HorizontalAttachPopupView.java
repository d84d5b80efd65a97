/* Stand-in for XPopup (com.lxj.xpopup): a popup beside the view it is attached to (the builder's atView). */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class HorizontalAttachPopupView extends BasePopupView {
    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.placeContent(params);
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The side comes only from where the anchor sits and popupInfo.popupPosition is ignored,
        // whereas XPopup honours a Left or Right position.
        boolean onRight = location[0] + anchor.getWidth() / 2 > screenWidth / 2;
        params.gravity = Gravity.TOP | (onRight ? Gravity.END : Gravity.START);
        params.topMargin = location[1];
        if (onRight) {
            params.rightMargin = screenWidth - location[0];
        } else {
            params.leftMargin = location[0] + anchor.getWidth();
        }
    }
}
