// Stand-in for the picker's base view (com.bigkoo.pickerview.view): a platform dialog holding a row
// of NumberPickers, with the title, colours, text size and buttons that the options give.
package com.bigkoo.pickerview.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.configure.PickerOptions

abstract class BasePickerView internal constructor(protected val options: PickerOptions) {
    protected val context: Context
        get() = options.context

    protected fun newPicker(): NumberPicker = NumberPicker(context).apply {
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // The text colour and size reach NumberPicker only from API 29, so older devices ignore
        // them, while the library's own wheel applies them on any version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (options.textColorCenter != 0) textColor = options.textColorCenter
            if (options.contentTextSize > 0) textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize.toFloat(), resources.displayMetrics)
        }
    }

    protected fun showDialog(content: View, onSubmit: (View) -> Unit) {
        if (options.bgColor != 0) content.setBackgroundColor(options.bgColor)
        val builder = AlertDialog.Builder(context)
            .setView(content)
            .setPositiveButton(options.submitText ?: context.getString(android.R.string.ok)) { _, _ -> onSubmit(content) }
            .setNegativeButton(options.cancelText ?: context.getString(android.R.string.cancel), null)
        options.titleText?.let { title ->
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            builder.setCustomTitle(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                if (options.titleBgColor != 0) setBackgroundColor(options.titleBgColor)
            })
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(options.outSideCancelable)
        if (!options.isDialog) dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
        if (options.submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(options.submitColor)
        if (options.cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(options.cancelColor)
    }
}
