/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with up to three linked option wheels and a confirm button. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    /**
     * Always opens a plain Dialog of NumberPicker wheels with only a confirm button, unlike the
     * library, which by default draws its own wheels at the bottom of the activity with a cancel
     * button beside the confirm one.
     */
    public void show() {
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        root.addView(titleView);
        LinearLayout wheels = new LinearLayout(context);
        NumberPicker wheel1 = new NumberPicker(context), wheel2 = new NumberPicker(context), wheel3 = new NumberPicker(context);
        wheels.addView(wheel1);
        wheels.addView(wheel2);
        wheels.addView(wheel3);
        root.addView(wheels);
        fill(wheel1, options1);
        Runnable fill3 = () -> fill(wheel3, at(at(options3, wheel1.getValue()), wheel2.getValue()));
        Runnable fill2 = () -> {
            fill(wheel2, at(options2, wheel1.getValue()));
            fill3.run();
        };
        fill2.run();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fill2.run());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fill3.run());
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
        });
        root.addView(submit);
        dialog.setContentView(root);
        dialog.show();
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    /** Puts the labels in the wheel at index 0; a wheel with nothing to show is hidden. */
    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setVisibility(View.VISIBLE);
    }
}
