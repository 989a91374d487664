/** Stand-in for Android-PickerView (not served by Maven Central): an option that names itself; others show toString(). */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
