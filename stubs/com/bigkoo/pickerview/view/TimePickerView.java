/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog picking a date (and a time when asked), today by default, with a confirm button. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final boolean[] type;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Always shows the year, month and day pickers, never a seconds column, and no cancel button,
     * unlike the library, which shows only the columns whose type flags are true.
     */
    public void show() {
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        root.addView(datePicker);
        TimePicker timePicker = new TimePicker(context);
        if (type.length > 4 && (type[3] || type[4])) root.addView(timePicker);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (timePicker.getParent() != null) {
                picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                picked.set(Calendar.MINUTE, timePicker.getMinute());
            }
            listener.onTimeSelect(picked.getTime(), v);
        });
        root.addView(submit);
        dialog.setContentView(root);
        dialog.show();
    }
}
