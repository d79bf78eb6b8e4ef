// Stand-in for the picker's options listener (com.bigkoo.pickerview.listener): the chosen index of
// each of the three columns.
package com.bigkoo.pickerview.listener

import android.view.View

fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
