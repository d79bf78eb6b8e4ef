// Stand-in for the picker's item text interface (com.contrarywind.interfaces): an options picker
// shows getPickerViewText() for items that implement it, toString() for the others.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
