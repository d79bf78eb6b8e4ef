package com.valberix.project.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.Locale

object FileUtils {
    /**
     * The app's private files folder (web cache, compressed images).
     */
    fun getPrivateDir(context: Context): String = context.filesDir.absolutePath

    fun getPrivateImageDir(context: Context): String = dir(File(getPrivateDir(context), "images"))

    /**
     * Where pictures the user saves go (QR codes): the app's external pictures folder, or the private
     * image folder when there is no external storage.
     */
    fun getExternalImageDir(context: Context): String {
        val external = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return if (external != null) dir(external) else getPrivateImageDir(context)
    }

    /**
     * Empties the folders whose size the settings show as the cache: cache, files and external cache.
     */
    fun clearAllCache(context: Context) {
        listOf(context.cacheDir, context.filesDir, context.externalCacheDir).forEach { folder ->
            folder?.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    /**
     * The size in bytes of a file, or of all files under a folder; 0 for null.
     */
    fun getCacheSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        return file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    /**
     * A byte count as text, e.g. "0B", "512B", "1.50KB", "12.30MB".
     */
    fun getFormatSize(size: Long): String {
        val units = arrayOf("KB", "MB", "GB", "TB")
        if (size < 1024) return "${size}B"
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit])
    }

    private fun dir(folder: File): String {
        folder.mkdirs()
        return folder.absolutePath
    }
}
