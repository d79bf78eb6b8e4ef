// Stand-in for Matisse's Filter (com.zhihu.matisse.filter): turns down chosen items, e.g. by size.
package com.zhihu.matisse.filter

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

abstract class Filter {
    /** The types this filter looks at. */
    abstract fun constraintTypes(): Set<MimeType>

    /** A cause when [item] is turned down, else null. */
    abstract fun filter(context: Context, item: Item): IncapableCause?

    open fun needFiltering(context: Context, item: Item): Boolean =
        constraintTypes().any { it.checkType(context.contentResolver, item.contentUri) }
}
