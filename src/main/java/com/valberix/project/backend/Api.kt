package com.valberix.project.backend

import android.content.Context
import android.content.pm.ApplicationInfo
import com.sj.arch.network.PersistentCookieStore
import com.sj.arch.network.RequestManager
import com.valberix.project.R
import com.valberix.project.SKLApp
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.net.HttpCookie
import java.net.URI

/**
 * The services of the backend, built on first use from SKLApp.appContext: the API at
 * R.string.api_base_url and the static JSON documents at R.string.static_base_url. The session is
 * the cookie the API sets, kept in the PersistentCookieStore.
 */
object Api {

    private val context: Context by lazy { SKLApp.appContext!!.applicationContext }
    private val cookieStore by lazy { PersistentCookieStore(context) }
    private val apiBaseUrl by lazy { context.getString(R.string.api_base_url) }

    private val services: Services by lazy {
        val isDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        val jar = StoreCookieJar(cookieStore)
        // RequestManager holds one Retrofit: services created before the second init keep the
        // static host's client.
        RequestManager.instance.init(isDebug, context.getString(R.string.static_base_url), jar)
        val staticService = RequestManager.instance.createService(StaticService::class.java)
        val static2Service = RequestManager.instance.createService(Static2Service::class.java)
        RequestManager.instance.init(isDebug, apiBaseUrl, jar)
        Services(
            RequestManager.instance.createService(ApiService::class.java),
            RequestManager.instance.createService(LoginService::class.java),
            RequestManager.instance.createService(UserAddressService::class.java),
            staticService,
            static2Service
        )
    }

    val instance: ApiService? get() = services.api
    val loginService: LoginService? get() = services.login
    val userAddressService: UserAddressService? get() = services.userAddress
    val staticService: StaticService? get() = services.static
    val static2Service: Static2Service? get() = services.static2

    /**
     * Authorized while the API host has a cookie stored (the session set on login).
     */
    fun isAuthorized(): Boolean = cookieStore.get(URI(apiBaseUrl)).any { !it.hasExpired() }

    fun clearCookies() {
        cookieStore.removeAll()
    }

    private class Services(
        val api: ApiService?,
        val login: LoginService?,
        val userAddress: UserAddressService?,
        val static: StaticService?,
        val static2: Static2Service?
    )

    /**
     * OkHttp's cookies kept in a java.net.CookieStore, which keys them by host.
     */
    private class StoreCookieJar(private val store: PersistentCookieStore) : CookieJar {

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val now = System.currentTimeMillis()
            cookies.forEach {
                store.add(url.uri(), HttpCookie(it.name(), it.value()).apply {
                    path = it.path()
                    isHttpOnly = it.httpOnly()
                    secure = it.secure()
                    // An expired cookie (e.g. Max-Age=0) gets max-age 0, which the store drops.
                    if (it.persistent()) maxAge = if (it.expiresAt() <= now) 0 else (it.expiresAt() - now) / 1000
                })
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return store.get(url.uri()).filter { !it.hasExpired() && (!it.secure || url.isHttps) }.map {
                Cookie.Builder().name(it.name).value(it.value).hostOnlyDomain(url.host()).build()
            }
        }
    }
}
