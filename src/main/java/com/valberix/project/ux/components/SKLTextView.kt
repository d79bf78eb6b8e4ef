/*
 * TextView with font padding turned off, removing the extra space above and below glyphs;
 * @JvmOverloads supplies the usual XML constructors.
 */
package com.valberix.project.ux.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class SKLTextView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {
    init {
        includeFontPadding = false
    }
}
