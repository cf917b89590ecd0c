// Stand-in for the Android-PickerView library (not served): only the members this app calls.
package com.contrarywind.interfaces;

/**
 * An item a picker shows by its text. Java, like the callers expect: the beans override
 * getPickerViewText() and AreaDialog reads it as the property pickerViewText.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
