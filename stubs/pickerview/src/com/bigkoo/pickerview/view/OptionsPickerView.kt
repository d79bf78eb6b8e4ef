// Stand-in for the picker's options view (com.bigkoo.pickerview.view): up to three linked wheels
// (the second lists the items of the first's choice, the third those of the second's); submit
// reports the three indexes.
package com.bigkoo.pickerview.view

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.contrarywind.interfaces.IPickerViewData

/**
 * Lists set by setPicker are read only when show() builds the three NumberPicker wheels in a
 * dialog; moving a wheel refills the later ones from index 0, and an empty column is hidden yet
 * still reports 0 on submit.
 */
class OptionsPickerView<T> internal constructor(options: PickerOptions, private val listener: OnOptionsSelectListener) :
    BasePickerView(options) {

    private var items1: List<T> = emptyList()
    private var items2: List<List<T>>? = null
    private var items3: List<List<List<T>>>? = null

    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>, options3Items: List<List<List<T>>>) {
        items1 = options1Items
        items2 = options2Items
        items3 = options3Items
    }

    fun show() {
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        val wheels = List(3) { newPicker() }
        wheels.forEach { row.addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) }
        val (first, second, third) = wheels
        fun fillThird() = third.setItems(items3?.getOrNull(first.value)?.getOrNull(second.value))
        fun fillSecond() {
            second.setItems(items2?.getOrNull(first.value))
            fillThird()
        }
        first.setItems(items1)
        fillSecond()
        first.setOnValueChangedListener { _, _, _ -> fillSecond() }
        second.setOnValueChangedListener { _, _, _ -> fillThird() }
        showDialog(row) { listener.onOptionsSelect(first.value, second.value, third.value, it) }
    }

    private fun NumberPicker.setItems(items: List<T>?) {
        val texts = items.orEmpty().map { (it as? IPickerViewData)?.pickerViewText ?: it.toString() }
        displayedValues = null
        minValue = 0
        maxValue = maxOf(texts.size - 1, 0)
        displayedValues = if (texts.isEmpty()) arrayOf("") else texts.toTypedArray()
        value = 0
        wrapSelectorWheel = options.cyclic
        visibility = if (texts.isEmpty()) View.GONE else View.VISIBLE
    }
}
