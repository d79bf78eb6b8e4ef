package com.valberix.project.profile.address

import com.contrarywind.interfaces.IPickerViewData

/**
 * A region from the assets province.json, city.json and area.json: its code (2, 4 or 6 digits) and
 * name. The pickers show the name.
 */
data class AddressData(val code: Int, val name: String) : IPickerViewData {
    override fun getPickerViewText(): String = name
}
