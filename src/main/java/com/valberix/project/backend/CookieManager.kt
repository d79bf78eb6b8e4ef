/*
 * Copies stored HTTP cookies into the WebView cookie jar and clears WebView session cookies. Both
 * functions do nothing when the app context is null. Both create the CookieSyncManager instance
 * first, then persist changes with flush on API 21 and above, or with a sync call below that.
 */
package com.valberix.project.backend

import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import com.sj.arch.network.PersistentCookieStore
import com.valberix.project.SKLApp

fun setWebViewCookies(url: String) {
    SKLApp.appContext?.run {
        CookieSyncManager.createInstance(this)
        val cookieStore = PersistentCookieStore(SKLApp.appContext!!)
        val cookies = cookieStore.cookies
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        for (cookie in cookies) {
            // Each stored cookie's string form is set against the given url.
            cookieManager.setCookie(url, cookie.toString())
        }
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush()
        } else {
            CookieSyncManager.getInstance().sync()
        }
    }
}

fun clearWebViewCookies() {
    SKLApp.appContext?.run {
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= 21) {
            // Only session cookies are removed, so persistent cookies stay in the WebView jar.
            cookieManager.removeSessionCookies(null)
            cookieManager.flush()
        } else {
            cookieManager.removeSessionCookie()
            CookieSyncManager.getInstance().sync()
        }
    }
}
