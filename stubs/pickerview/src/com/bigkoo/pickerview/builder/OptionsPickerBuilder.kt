// Stand-in for the picker's options builder (com.bigkoo.pickerview.builder).
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Only these settings exist here, while the library's builder has many more, such as button texts.
 */
class OptionsPickerBuilder(context: Context, private val listener: OnOptionsSelectListener) {
    private val options = PickerOptions(context)

    fun setTitleText(text: String): OptionsPickerBuilder = apply { options.titleText = text }

    fun setDividerColor(color: Int): OptionsPickerBuilder = apply { options.dividerColor = color }

    fun setTextColorCenter(color: Int): OptionsPickerBuilder = apply { options.textColorCenter = color }

    fun setTextColorOut(color: Int): OptionsPickerBuilder = apply { options.textColorOut = color }

    /** In sp. */
    fun setContentTextSize(size: Int): OptionsPickerBuilder = apply { options.contentTextSize = size }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(options, listener)
}
