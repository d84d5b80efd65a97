/* Stand-in for Android-PickerView (com.bigkoo.pickerview): an option that gives its own label (others show toString()). */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
