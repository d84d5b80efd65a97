/* Stand-in for Android-PickerView (com.bigkoo.pickerview): builds an options picker. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    /* Size and colour settings the callers make under these names only; their meaning is not known, so they change nothing. */
    public OptionsPickerBuilder a(int value) {
        return this;
    }

    public OptionsPickerBuilder b(int value) {
        return this;
    }

    public OptionsPickerBuilder c(int value) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, title, listener);
    }
}
