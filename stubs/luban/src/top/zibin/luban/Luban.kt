// Stand-in for the Luban image compressor (top.zibin.luban): re-encodes each loaded image as a
// smaller JPEG in the target folder on a background thread; files up to ignoreBy KB are handed
// back as they are.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Luban private constructor() {

    companion object {
        @JvmStatic
        fun with(context: Context): Builder = Builder(context.applicationContext ?: context)
    }

    class Builder internal constructor(private val context: Context) {
        private val paths = ArrayList<String>()
        private var ignoreByKb = 100
        private var targetDir: String? = null
        private var listener: OnCompressListener? = null

        fun load(path: String): Builder = apply { paths.add(path) }

        fun ignoreBy(sizeKb: Int): Builder = apply { ignoreByKb = sizeKb }

        fun setTargetDir(dir: String): Builder = apply { targetDir = dir }

        fun setCompressListener(listener: OnCompressListener): Builder = apply { this.listener = listener }

        fun launch() {
            val main = Handler(Looper.getMainLooper())
            val files = paths.toList()
            // onStart is posted once for the whole batch here, while Luban sends it before each
            // file.
            main.post { listener?.onStart() }
            Thread {
                for (path in files) {
                    try {
                        val file = compress(path)
                        main.post { listener?.onSuccess(file) }
                    } catch (e: Throwable) {
                        main.post { listener?.onError(e) }
                    }
                }
            }.start()
        }

        private fun compress(path: String): File {
            val source = File(path)
            if (!source.isFile) throw IOException("no such file: $path")
            if (source.length() <= ignoreByKb * 1024L) return source
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("not an image: $path")
            // Halve the size while the longer side stays at 1280 pixels or more.
            var sample = 1
            // Luban derives its sample size from the aspect ratio and the long side, but this stub
            // only halves: 4000 by 3000 gives 2, since 4000 / 4 falls under 1280.
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) sample *= 2
            var bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IOException("cannot decode: $path")
            val degrees = rotationOf(path)
            if (degrees != 0) {
                val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            // Without a target folder the file goes into the cache folder itself, while Luban uses
            // a subfolder of it.
            val dir = File(targetDir ?: context.cacheDir.path)
            if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create folder: $dir")
            val target = File(dir, "${System.currentTimeMillis()}_${source.nameWithoutExtension}.jpg")
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
            return target
        }

        /** The re-encoded JPEG carries no EXIF, so the photo's orientation is applied to the pixels. */
        private fun rotationOf(path: String): Int = try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            0
        }
    }
}
