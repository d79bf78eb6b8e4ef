/*
 * Forwards the request down the OkHttp chain, then logs the method, URL, both header sets and
 * elapsed milliseconds, followed by the response body through Logger.json.
 */
package com.sj.arch.network

import android.os.SystemClock

import com.orhanobut.logger.Logger

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/*
 请求日志打印
 */
class HttpLoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNs = SystemClock.elapsedRealtime()
        val response = chain.proceed(request)
        // peekBody copies up to 1 MiB without consuming the body, so the caller can still read the
        // response returned below.
        val bodyStr = response.peekBody((1024 * 1024).toLong())

        val tookMs = SystemClock.elapsedRealtime() - startNs
        Logger.d(
            String.format(
                "%s%n%s%n%s%n%s%n%s%n%s%n%s",
                "请求开始",
                "Method: " + request.method(),
                request.url(),
                request.headers(),
                response.headers(),
                "请求耗时: " + tookMs + "ms",
                "请求结束"
            )
        )
        Logger.json(bodyStr.string())
        return response
    }
}
