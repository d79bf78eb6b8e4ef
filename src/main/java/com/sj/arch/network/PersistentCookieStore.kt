/*
 * Implements CookieStore with an in-memory map from URI host to cookies. The map is mirrored in a
 * private SharedPreferences file where each host key holds a set of cookie strings. The
 * constructor loads that file, and add, remove and removeAll change the map and the file together
 * under one ReentrantLock. Lookups go by host only, and get returns a copy of the host's list.
 */
package com.sj.arch.network

import android.content.Context
import android.content.SharedPreferences

import com.orhanobut.logger.Logger

import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.locks.ReentrantLock

/*
   持久化的cookie
 */
class PersistentCookieStore(context: Context) : CookieStore {
    private val mLock: ReentrantLock
    private val mCookieSharedCache: SharedPreferences
    private val mCookieMap = mutableMapOf<String, MutableList<HttpCookie>>()

    init {
        mLock = ReentrantLock(false)
        mCookieSharedCache = context.getSharedPreferences(PERSISTENT_COOKIE, Context.MODE_PRIVATE)

        val list = mCookieSharedCache.all
        for ((key, source) in list) {
            // HttpCookie.parse returns a list per string, hence flatMap; the cast assumes every
            // stored value is a string set.
            val cookies = (source as MutableSet<String>).flatMap {
                HttpCookie.parse(it)
            }
            val validCookies = cookies.filter {
                !isInvalidCookie(it)
            }
            // Expired cookies leave memory here but stay in the file until that host is written
            // again.
            mCookieMap[key] = validCookies.toMutableList()
        }

    }

    override fun removeAll(): Boolean {
        mLock.lock()
        return try {
            mCookieMap.clear()
            mCookieSharedCache.edit().clear().apply()
            true
        } finally {
            mLock.unlock()
        }
    }

    override fun add(uri: URI?, cookie: HttpCookie?) {
        mLock.lock()
        try {
            if (uri != null && cookie != null) {
                val host = uri.host
                addInternal(host, cookie)
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so add never throws.
            Logger.d(String.format("%s", e))
        } finally {
            mLock.unlock()
        }
    }

    override fun getCookies(): MutableList<HttpCookie> {
        val list = mutableListOf<HttpCookie>()
        mLock.lock()
        try {
            val entryIterator = mCookieMap.entries.iterator()
            while (entryIterator.hasNext()) {
                val entry = entryIterator.next()
                list.addAll(entry.value)
            }
        } finally {
            mLock.unlock()
        }
        return list
    }

    override fun getURIs(): MutableList<URI> {
        return mutableListOf()

    }

    override fun remove(uri: URI?, cookie: HttpCookie?): Boolean {
        return uri?.let {
            mLock.lock()
            try {
                mCookieMap.remove(it.host)
                mCookieSharedCache.edit().remove(it.host).apply()
                true
            } finally {
                mLock.unlock()
            }
        } ?: false
    }

    override fun get(uri: URI?): MutableList<HttpCookie> {
        return uri?.let {
            mLock.lock()
            try {
                mCookieMap[it.host]?.toMutableList() ?: mutableListOf()
            } finally {
                mLock.unlock()
            }
        } ?: mutableListOf()
    }

    private fun addInternal(host: String, cookie: HttpCookie) {
        var list = mCookieMap[host]
        // Version 1 changes the text that toString produces, which is what persistCookies stores.
        cookie.version = 1
        if (list == null) {
            list = mutableListOf()
            mCookieMap[host] = list
        }
        var replace = false
        // A cookie with the same name replaces the old one in place, so adding session=b over
        // session=a keeps one session entry; only a new name appends.
        list.forEachIndexed { index, httpCookie ->
            if (httpCookie.name == cookie.name) {
                replace = true
                list[index] = cookie
            }
        }
        if (!replace) {
            list.add(cookie)
        }
        // This also drops a newly added cookie with Max-Age 0, since hasExpired is true for it, so
        // a server can delete a cookie this way.
        val validCookies = list.filter {
            !isInvalidCookie(it)
        }
        mCookieMap[host] = validCookies.toMutableList()
        persistCookies(host, validCookies)
    }

    private fun isInvalidCookie(cookie: HttpCookie): Boolean {
        return cookie.hasExpired()
    }

    private fun persistCookies(
        key: String, cookies: List<HttpCookie>
    ) {
        val toList: List<String> = cookies.map {
            it.toString()
        }

        val editor = mCookieSharedCache.edit()
        // The host's whole entry is overwritten, which keeps the file equal to the filtered list;
        // apply writes in the background.
        editor.putStringSet(key, toList.toHashSet())
        editor.apply()
    }

    companion object {
        const val PERSISTENT_COOKIE = "PersistentCookie"
    }
}
