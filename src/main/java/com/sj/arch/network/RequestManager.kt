/*
 * Keeps one lazily created, synchronized singleton whose init builds a Retrofit client. That
 * client gets an optional cookie jar, the caller's interceptors, debug logging, 10-second
 * timeouts, the coroutine call adapter and the shared Gson. createService returns null until init
 * has run, and each later init replaces the Retrofit instance.
 */
package com.sj.arch.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.sj.arch.gson.JsonUtils

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/*
    网络请求管理器
 */
class RequestManager private constructor() {

    private var mRetrofit: Retrofit? = null

    fun init(isDebug: Boolean, baseUrl: String, cookieJar: CookieJar? = null, vararg interceptors: Interceptor) {
        val builder = OkHttpClient.Builder()
        cookieJar?.let {
            builder.cookieJar(it)
        }
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        // Because it is added after the caller's interceptors, the logger sees requests as they
        // left them and sees responses before they process them.
        if (isDebug) {
            builder.addInterceptor(HttpLoggingInterceptor())
        }
        builder.connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
        mRetrofit = Retrofit.Builder()
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(baseUrl)
            .client(builder.build())
            .build()
    }

    fun <T> createService(service: Class<T>): T? {
        return mRetrofit?.create(service)
    }

    companion object {
        val instance:RequestManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            RequestManager()
        }
    }

}
