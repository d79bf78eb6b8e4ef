// Stand-in for Matisse's IncapableCause (com.zhihu.matisse.internal.entity): why a filter turned an
// item down; the picker drops such an item from the result.
package com.zhihu.matisse.internal.entity

class IncapableCause(val form: Int, val title: String, val message: String) {
    companion object {
        /** The picker shows nothing for this cause; the filter tells the user itself. */
        const val NONE = 0
    }
}
