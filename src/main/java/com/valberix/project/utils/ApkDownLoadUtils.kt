package com.valberix.project.utils

import android.content.Context
import android.os.Environment
import com.valberix.project.SKLApp
import com.valberix.project.backend.KEY_OF_SP_APK_PATH
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Downloads an update package on a background thread, keeps its path under [KEY_OF_SP_APK_PATH]
 * and hands it to the installer. The listener is called on the download thread.
 */
object ApkDownLoadUtils {
    private val client by lazy { OkHttpClient() }

    interface DownloadProgressListener {
        fun onStart() {}
        fun onError(e: Throwable) {}
        fun onProgress(progress: Int) {}
        fun onPause() {}
        fun onFinish() {}
    }

    fun download(url: String, listener: DownloadProgressListener) {
        val context: Context = SKLApp.appContext!!
        thread(name = "apk-download") {
            listener.onStart()
            val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            folder.mkdirs()
            val apk = File(folder, CryptoUtil.md5(url) + ".apk")
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()}")
                    val total = body.contentLength()
                    var done = 0L
                    var percent = -1
                    body.byteStream().use { input ->
                        apk.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // Progress is reported in whole percents, each one once.
                                if (total > 0 && (done * 100 / total).toInt() != percent) {
                                    percent = (done * 100 / total).toInt()
                                    listener.onProgress(percent)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                listener.onError(e)
                return@thread
            }
            SharedPreferenceUtils.keepContent(context, KEY_OF_SP_APK_PATH, apk.absolutePath)
            listener.onFinish()
            ApkOperationUtils.installApk(context, apk)
        }
    }
}
