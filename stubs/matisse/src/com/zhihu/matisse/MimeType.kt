// Stand-in for Matisse's MimeType (com.zhihu.matisse): the image and video types that can be chosen.
package com.zhihu.matisse

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.EnumSet

enum class MimeType(val mimeTypeName: String, private val extensions: Set<String>) {
    JPEG("image/jpeg", setOf("jpg", "jpeg")),
    PNG("image/png", setOf("png")),
    GIF("image/gif", setOf("gif")),
    BMP("image/bmp", setOf("bmp")),
    WEBP("image/webp", setOf("webp")),
    MPEG("video/mpeg", setOf("mpeg", "mpg")),
    MP4("video/mp4", setOf("mp4", "m4v")),
    THREEGPP("video/3gpp", setOf("3gp", "3gpp")),
    WEBM("video/webm", setOf("webm")),
    MKV("video/x-matroska", setOf("mkv"));

    /** True when the content at [uri] is of this type, by the resolver's type or else by the file extension. */
    fun checkType(resolver: ContentResolver, uri: Uri?): Boolean {
        if (uri == null) return false
        val type = resolver.getType(uri)
        if (type != null) return type.equals(mimeTypeName, ignoreCase = true)
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        return extension.lowercase() in extensions
    }

    companion object {
        @JvmStatic
        fun ofAll(): MutableSet<MimeType> = EnumSet.allOf(MimeType::class.java)

        @JvmStatic
        fun ofImage(): MutableSet<MimeType> = EnumSet.of(JPEG, PNG, GIF, BMP, WEBP)

        @JvmStatic
        fun ofVideo(): MutableSet<MimeType> = EnumSet.of(MPEG, MP4, THREEGPP, WEBM, MKV)
    }
}
