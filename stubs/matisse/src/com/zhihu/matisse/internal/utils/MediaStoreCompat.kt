// Stand-in for Matisse's MediaStoreCompat (com.zhihu.matisse.internal.utils): starts the camera app
// with a file from the capture strategy's folder, shared through its FileProvider authority.
package com.zhihu.matisse.internal.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaStoreCompat(private val activity: Activity, private val fragment: Fragment?) {
    private var captureStrategy: CaptureStrategy? = null

    /** The file the camera writes to, once a capture has been started. */
    var currentPhotoPath: String? = null
        private set

    fun setCaptureStrategy(strategy: CaptureStrategy) {
        captureStrategy = strategy
    }

    fun dispatchCaptureIntent(context: Context, requestCode: Int) {
        val strategy = captureStrategy ?: return
        val dir = if (strategy.isPublic) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        }
        dir.mkdirs()
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val file = File(dir, "JPEG_$stamp.jpg")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, strategy.authority, file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // When no camera app answers, the path becomes null here, while Matisse checks with
        // resolveActivity first and starts nothing if there is none.
        currentPhotoPath = try {
            if (fragment != null) fragment.startActivityForResult(intent, requestCode)
            else activity.startActivityForResult(intent, requestCode)
            file.absolutePath
        } catch (e: ActivityNotFoundException) {
            null
        }
    }
}
