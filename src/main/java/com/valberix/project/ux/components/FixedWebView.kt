/*
 * A WebView subclass whose constructors all funnel into the three-argument one, so the view is
 * always built on a configuration context instead of the caller's own context.
 */
package com.valberix.project.ux.components

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView : WebView {
    // The WebView is created on a context carrying a default Configuration
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context.createConfigurationContext(
            Configuration()
        ), attrs, defStyle
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)
}
