package com.contrarywind.interfaces;

/**
 * Stand-in for the Android-PickerView library's IPickerViewData (not served by a registry): an
 * item that gives its own text for a picker column.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
