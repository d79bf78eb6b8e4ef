// Stand-in for the Matisse image picker (com.zhihu.matisse): opens the system's document picker
// (ACTION_GET_CONTENT, else ACTION_PICK) from a fragment; obtainPathResult turns the chosen items
// that pass the filters into files in the app's cache and gives their paths.
package com.zhihu.matisse

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.Fragment
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.Item
import java.io.File

class Matisse private constructor(internal val fragment: Fragment) {

    fun choose(mimeTypes: Set<MimeType>): SelectionCreator = SelectionCreator(this, mimeTypes)

    companion object {
        /** The context and choices of the latest request, read back when its result arrives. */
        internal var context: Context? = null
        internal var filters: List<Filter> = emptyList()
        internal var maxSelectable = 1

        @JvmStatic
        fun from(fragment: Fragment): Matisse = Matisse(fragment)

        @JvmStatic
        fun obtainPathResult(data: Intent?): List<String> {
            // If no request was made in this process, the result is empty, while Matisse reads the
            // paths from the result intent alone.
            val context = context ?: return emptyList()
            val uris = ArrayList<Uri>()
            data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let(uris::add) }
            if (uris.isEmpty()) data?.data?.let(uris::add)
            return uris.take(maxSelectable).mapNotNull { uri ->
                val item = Item(uri, sizeOf(context, uri))
                // The cause is never shown here, while Matisse shows its title and message when
                // the item is tapped, unless its form is NONE.
                if (filters.any { it.needFiltering(context, item) && it.filter(context, item) != null }) null
                else pathOf(context, uri)
            }
        }

        private fun sizeOf(context: Context, uri: Uri): Long {
            if (uri.scheme == "file") return File(uri.path ?: return 0).length()
            return runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
                    if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else 0L
                }
            }.getOrNull() ?: 0L
        }

        private fun pathOf(context: Context, uri: Uri): String? {
            if (uri.scheme == "file") return uri.path
            return runCatching {
                val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null }
                    ?: uri.lastPathSegment ?: "picked"
                val dir = File(context.cacheDir, "matisse").apply { mkdirs() }
                val file = File(dir, "${System.currentTimeMillis()}_${name.replace('/', '_')}")
                val input = context.contentResolver.openInputStream(uri) ?: return null
                input.use { source -> file.outputStream().use { source.copyTo(it) } }
                file.absolutePath
            }.getOrNull()
        }
    }
}
