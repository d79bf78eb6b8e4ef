/*
 * Hides the soft keyboard tied to a view's window; a null view or a missing input method service
 * makes it do nothing.
 */
package com.valberix.project.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    fun hideKeyboard(view: View?) {
        view?.let {
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }
    }
}
