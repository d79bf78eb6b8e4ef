/*
 * Sets up a WebView for hybrid pages, tears it down, and decides which page navigations the app
 * handles itself. onCreate turns on JavaScript, storage, caching and file access before any page
 * loads. During navigation, onInterceptOverrideUrlLoading checks the target URL's scheme against
 * SCHEME. A match is sent to the router and the WebView does not load it. Subclasses such as
 * CourseDetailAdapter call super and then add their own setup.
 */
package com.valberix.project.hybrid

import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.valberix.project.SKLApp
import com.valberix.project.router.parseScheme
import com.valberix.project.utils.FileUtils
import java.io.File

open class DefaultWebAdapter : WebAdapter {
    override fun onCreate(lifecycle: Lifecycle, webView: WebView) {
        webView.settings?.apply {

            // 允许JavaScript 弹窗
            javaScriptCanOpenWindowsAutomatically = true

            //WebView默认禁用JavaScript执行。
            javaScriptEnabled = true
            allowContentAccess = true
            setAppCacheEnabled(true)
            setAppCachePath(
                FileUtils.getPrivateDir(SKLApp.appContext!!).toString() + File.separator
                        + "/web"
            )

            databaseEnabled = true
            domStorageEnabled = true

            //默认缓存模式
            cacheMode = WebSettings.LOAD_DEFAULT

            useWideViewPort = true
            loadWithOverviewMode = true

            //图片
            loadsImagesAutomatically = true

            defaultTextEncodingName = "utf-8"
            blockNetworkImage = false
            allowFileAccess = true
            textZoom = 100

            //设置缓存path
            setAppCachePath(FileUtils.getPrivateDir(SKLApp.appContext!!))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some HTTP content instead of blocking
                // all of it.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
    }

    override fun onDestroy(webView: WebView) {
        // The cache is cleared and the child views removed before destroy(), because the WebView
        // must not be used after it is destroyed.
        webView.clearCache(true)
        webView.removeAllViews()
        webView.destroy()
    }

    override fun onInterceptOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = when {
            // A null request gives Uri.EMPTY, whose scheme is null, so the method returns false
            // and the WebView loads the page itself.
            Build.VERSION.SDK_INT >= 21 -> request?.url ?: Uri.EMPTY
            // Below API 21 the request URL is not read, so the view's current URL is checked
            // instead.
            view != null -> Uri.parse(view.url)
            else -> Uri.EMPTY
        }

        if (url.scheme == SCHEME) {
            // 协议处理
            parseScheme(url)
            return true
        }

        return false
    }
}
