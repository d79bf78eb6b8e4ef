package com.valberix.project.hybrid

import android.webkit.WebView

interface WebDelegate{
    val webView: WebView?
    fun setAdapter(webAdapter: WebAdapter)
    val url : String?
}
