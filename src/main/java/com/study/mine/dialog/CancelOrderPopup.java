/*
 * Bottom sheet that shows ten radio buttons for cancelling an order. All ten carry the same label.
 * Both the close button and the confirm button only dismiss the sheet. The base class inflates the
 * layout returned by getImplLayoutId, and onCreate then replaces the radio group's children with
 * buttons built in code.
 */
package com.study.mine.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.BottomPopupView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import top.androidman.SuperButton;

public class CancelOrderPopup extends BottomPopupView {

    public Context context;

    public CancelOrderPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return ResourceIds.dialog_cancel_commodity_order;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        View btnClose = findViewById(ViewIds.btnClose);
        SuperButton btnConfirm = (SuperButton) findViewById(ViewIds.btnConfirm);
        RadioGroup radioGroup = (RadioGroup) findViewById(ViewIds.radioGroup);
        // Drops any children the layout declared, so the group holds only the ten buttons added
        // below.
        radioGroup.removeAllViews();

        for (int i = 0; i < 10; i++) {
            RadioButton rb = new RadioButton(context);
            // The ids 0 to 9 match the loop index, and RadioGroup tracks the checked button by
            // these ids.
            rb.setId(i);
            // The button is checked before addView, so RadioGroup takes it as its current
            // selection and the sheet opens with the first row selected.
            if (i == 0) rb.setChecked(true);
            rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            rb.setBackground(null);
            rb.setText("地址信息错误");
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rb.setTextColor(Color.parseColor("#999999"));
            rb.setButtonDrawable(DrawableIds.check_box_shopping_cart);
            // Sets 17dp of left padding and 12dp above and below, converted to pixels for this
            // context, with no right padding.
            rb.setPadding(QMUIDisplayHelper.dp2px(context, 17), QMUIDisplayHelper.dp2px(context, 12),
                    0, QMUIDisplayHelper.dp2px(context, 12));
            radioGroup.addView(rb);
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < 10; i++) {
            }
        });

        btnClose.setOnClickListener(view -> {
            dismiss();
        });
        btnConfirm.setOnClickListener(view -> {
            dismiss();
        });
    }
}
