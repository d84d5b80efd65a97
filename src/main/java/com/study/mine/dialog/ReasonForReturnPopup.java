/*
 * Bottom sheet offering five radio buttons for a return reason, all with the same label. Confirm
 * sends that fixed label to the ReasonSelectListener and dismisses. Close only dismisses. The base
 * class inflates the layout from getImplLayoutId, and onCreate then replaces the radio group's
 * children with buttons built in code.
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

public class ReasonForReturnPopup extends BottomPopupView {

    /**
     * Called on confirm without a null check, so the constructor's listener must not be null.
     */
    public ReasonSelectListener callback;
    public Context context;

    public ReasonForReturnPopup(Context context, ReasonSelectListener listener) {
        super(context);
        this.context = context;
        this.callback = listener;
    }

    @Override
    public int getImplLayoutId() {
        return ResourceIds.dialog_reason_for_return;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        View btnClose = findViewById(ViewIds.btnClose);
        SuperButton btnConfirm = (SuperButton) findViewById(ViewIds.btnConfirm);
        RadioGroup radioGroup = (RadioGroup) findViewById(ViewIds.radioGroup);

        // Drops any children from the layout so the group holds only the five buttons built below.
        radioGroup.removeAllViews();

        for (int i = 0; i < 5; i++) {
            RadioButton rb = new RadioButton(context);
            // Ids 0 to 4 follow the loop index, and RadioGroup uses them to track the checked
            // button.
            rb.setId(i);
            // Checked before being added, so RadioGroup records it and the first row opens
            // selected.
            if (i == 0) rb.setChecked(true);
            rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            rb.setBackground(null);
            rb.setText("不喜欢/不想要");
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rb.setTextColor(Color.parseColor("#FF333333"));
            rb.setButtonDrawable(DrawableIds.check_box_shopping_cart);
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
            // The reason passed is the same literal that labels every button, so the result does
            // not depend on which row is checked.
            callback.onReasonSelected("不喜欢/不想要");
            dismiss();
        });
    }

    /**
     * Receives one call per confirm press, with the reason text, just before the sheet dismisses.
     */
    public interface ReasonSelectListener {
        void onReasonSelected(String reason);
    }

}
