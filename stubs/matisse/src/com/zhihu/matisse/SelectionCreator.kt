// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse): the choices of one picker request.
// The system picker has its own look, so theme, orientation, counting, thumbnail scale, engine and
// in-picker capture are kept but have no effect.
package com.zhihu.matisse

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.annotation.StyleRes
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

class SelectionCreator internal constructor(private val matisse: Matisse, private val mimeTypes: Set<MimeType>) {
    private var countable = false
    private var maxSelectable = 1
    private var orientation = 0
    private var imageEngine: ImageEngine? = null
    private var thumbnailScale = 0.5f
    private var theme = 0
    private var capture = false
    private var captureStrategy: CaptureStrategy? = null
    private val filters = ArrayList<Filter>()

    fun countable(countable: Boolean): SelectionCreator = apply { this.countable = countable }

    /**
     * Values below 1 become 1 here, while Matisse throws IllegalArgumentException for them.
     */
    fun maxSelectable(maxSelectable: Int): SelectionCreator = apply { this.maxSelectable = maxOf(maxSelectable, 1) }

    fun restrictOrientation(orientation: Int): SelectionCreator = apply { this.orientation = orientation }

    fun imageEngine(imageEngine: ImageEngine): SelectionCreator = apply { this.imageEngine = imageEngine }

    fun thumbnailScale(scale: Float): SelectionCreator = apply { thumbnailScale = scale }

    fun theme(@StyleRes theme: Int): SelectionCreator = apply { this.theme = theme }

    fun capture(enable: Boolean): SelectionCreator = apply { capture = enable }

    fun captureStrategy(captureStrategy: CaptureStrategy): SelectionCreator = apply { this.captureStrategy = captureStrategy }

    fun addFilter(filter: Filter): SelectionCreator = apply { filters.add(filter) }

    fun forResult(requestCode: Int) {
        val fragment = matisse.fragment
        Matisse.context = fragment.requireContext().applicationContext
        Matisse.filters = filters.toList()
        Matisse.maxSelectable = maxSelectable
        val names = mimeTypes.map { it.mimeTypeName }
        val type = when {
            names.all { it.startsWith("image/") } -> "image/*"
            names.all { it.startsWith("video/") } -> "video/*"
            else -> "*/*"
        }
        // EXTRA_ALLOW_MULTIPLE is only a hint, so the system picker may return more items than
        // Matisse's own picker lets the user tick, and obtainPathResult keeps only the first
        // maxSelectable.
        val pick = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, names.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
            .setType(type)
        try {
            fragment.startActivityForResult(pick, requestCode)
        } catch (e: ActivityNotFoundException) {
            fragment.startActivityForResult(Intent(Intent.ACTION_PICK).setType(type), requestCode)
        }
    }
}
