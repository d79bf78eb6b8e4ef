/*
 * Hooks that a WebDelegate calls at WebView setup, teardown and navigation.
 */
package com.valberix.project.hybrid

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.Lifecycle

interface WebAdapter {
    fun onCreate(lifecycle: Lifecycle, webView: WebView)
    fun onDestroy(webView: WebView)
    fun onInterceptOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
}
