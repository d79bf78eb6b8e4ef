/*
 * Shows two pickers built with the pickerview library: a year-month-day picker for a birthday and
 * a three-level province, city and area picker. Each function builds, styles and shows its picker
 * in one call and hands the choice back through a callback. The address picker turns the three
 * selected indexes into the matching AddressData items before calling the optional callback, so a
 * null callback means the selection is ignored.
 */
package com.valberix.project.utils

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.valberix.project.R
import com.valberix.project.profile.address.AddressData
import com.valberix.project.ux.extensions.getColor
import java.util.Calendar

object Picker {
    fun showBirthdayPicker(
        context: Context,
        onTimeSelectListener: OnTimeSelectListener
    ) {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // Calendar months are zero-based, so the range runs from 1900-01-01 to 3000-12-31 and the
        // picker opens on 1990-01-01.
        startDate.set(1900, 0, 1)
        endDate.set(3000, 11, 31)

        selectedDate.set(1990, 0, 1)

        // Tapping outside the picker dismisses it.
        TimePickerBuilder(context, onTimeSelectListener)
            .setType(booleanArrayOf(true, true, true, false, false, false)) //分别对应年月日时分秒
            .setCancelText("取消").setSubmitText("确定")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setDividerColor(getColor(R.color.transparent))
            .setTextColorCenter(getColor(R.color.primaryBlack))
            .setTextColorOut(getColor(R.color.primaryGrey))
            .setSubmitColor(getColor(R.color.primaryBlue))
            .setCancelColor(getColor(R.color.primaryBlue))
            .setTitleBgColor(getColor(R.color.primaryLightGrey))
            .setBgColor(getColor(R.color.primaryWhite))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .setContentTextSize(20)
            .isDialog(false)
            .build()
            .show()
    }

    fun showAddressPicker(
        context: Context,
        provinceList: List<AddressData>,
        cityList: List<List<AddressData>>,
        areaList: List<List<List<AddressData>>>,
        onSelect: ((province: AddressData, city: AddressData, area: AddressData) -> Unit)? = null
    ) {
        // The three indexes pick a province, a city within it and an area within that city, so
        // cityList[i] must hold the cities of provinceList[i] and areaList[i][j] the areas of
        // cityList[i][j]; lists of any other shape make these lookups throw.
        val addressOptions = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(
                options1: Int,
                options2: Int,
                options3: Int,
                v: View?
            ) {
                onSelect?.invoke(
                    provinceList[options1],
                    cityList[options1][options2],
                    areaList[options1][options2][options3]
                )
            }
        }).setTitleText("城市选择")
            .setDividerColor(getColor(R.color.transparent))
            .setTextColorCenter(getColor(R.color.primaryBlack))
            .setTextColorOut(getColor(R.color.primaryGrey))
            .setContentTextSize(20)
            .build<AddressData>()
        // The three linked levels are supplied after build and before show.
        addressOptions.setPicker(provinceList, cityList, areaList)
        addressOptions.show()
    }
}
