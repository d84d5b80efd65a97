/*
 * Bottom sheet that clears its info container, adds ten copies of the logistics item layout
 * without setting any data on them, and dismisses when the close button is pressed.
 */
package com.study.mine.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;

import app.resource.ResourceIds;
import app.resource.ViewIds;

public class LogisticsInformationPopup extends BottomPopupView {

    public Context context;

    public LogisticsInformationPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return ResourceIds.dialog_logistics_information;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        View btnClose = findViewById(ViewIds.btnClose);
        LinearLayout lyInfo = (LinearLayout) findViewById(ViewIds.lyInfo);

        lyInfo.removeAllViews();
        for (int i = 0; i < 10; i++) {
            // Inflated with no parent, so addView gives each row the LinearLayout's default layout
            // params instead of the item root's.
            View view = LayoutInflater.from(context)
                    .inflate(ResourceIds.item_logistics_information, null);
            lyInfo.addView(view);
        }

        btnClose.setOnClickListener(view -> {
            dismiss();
        });
    }
}
