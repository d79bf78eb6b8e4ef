/*
 * Gives a host's WebView and URL, and takes a WebAdapter.
 */
package com.valberix.project.hybrid

import android.webkit.WebView

interface WebDelegate{
    fun getWebView(): WebView?
    fun setAdapter(webAdapter: WebAdapter)
    fun getUrl(): String?
}
