/*
 * Starts camera capture or a single-image gallery pick from a fragment once camera and storage
 * permissions are held, and maps the returned activity result back to a file path. The request
 * codes tie the calls together: capture stores its photo path in the shared currentPath, so
 * getResult with the CAPTURE code must come after capture and only reports the latest one. The
 * other helpers copy an asset to a file, download a URL's encoded bytes through Fresco into a file
 * named by the URL's hash, turn a Bitmap into PNG bytes, and register an image file with
 * MediaStore.
 */
package com.valberix.project.media.image

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore

import androidx.fragment.app.Fragment

import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.valberix.project.R
import com.valberix.project.utils.CryptoUtil
import com.valberix.project.utils.IOUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

object ImageUtils {

    /**
     * Request code passed to requestPermissions and to the annotations. It is public so callers
     * can match it in permission results.
     */
    const val PERMISSION_GRANTED = 3
    /**
     * Activity request codes for the two flows. getResult tells the results apart by these values.
     */
    private const val PICK_PHOTO_FROM_GALLERY = 1
    private const val CAPTURE = 2
    /**
     * A single slot written by capture and read by getResult. It is null until capture has run,
     * and each new capture overwrites it.
     */
    private var currentPath: String? = null

    /**
     * 拍摄照片
     *
     * 拍摄照片之前，需要检查[Manifest.permission.CAMERA]和[Manifest.permission.WRITE_EXTERNAL_STORAGE]权限
     */
    @AfterPermissionGranted(PERMISSION_GRANTED)
    fun capture(fragment: Fragment) {
        // If the fragment has no activity attached, the method returns without doing anything.
        val context = fragment.activity ?: return
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(context, *perms)) {
            val mediaStoreCompat = MediaStoreCompat(context, fragment)
            // The first argument marks the photo as public storage. The authority has to match the
            // FileProvider declared in the manifest, or the camera cannot be handed a URI.
            mediaStoreCompat.setCaptureStrategy(
                CaptureStrategy(
                    true, "com.valberix.project.FileProvider"
                )
            )
            mediaStoreCompat.dispatchCaptureIntent(context, CAPTURE)
            // The path is read after dispatchCaptureIntent because that call is where
            // MediaStoreCompat creates the photo file.
            currentPath = mediaStoreCompat.currentPhotoPath
        } else {
            // Nothing is captured on this call, so the caller has to call capture again once
            // permission is granted.
            EasyPermissions.requestPermissions(
                fragment,
                "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                PERMISSION_GRANTED,
                *perms
            )
        }
    }

    /**
     * 从媒体库选择照片
     */
    @AfterPermissionGranted(PERMISSION_GRANTED)
    fun pickPhotoFromGallery(fragment: Fragment) {
        val context = fragment.context ?: return
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(context, *perms)) {
            // Limits the picker to one image in portrait without an in-picker camera, and runs
            // each item through MediaFilter. The later imageEngine call is the one in effect, and
            // the result comes back with PICK_PHOTO_FROM_GALLERY.
            Matisse.from(fragment)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(GlideEngine())
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .capture(false)
                .captureStrategy(
                    CaptureStrategy(
                        true, "com.valberix.project.FileProvider"
                    )
                )
                .imageEngine(GlideEngineV1())
                .addFilter(MediaFilter())
                .forResult(PICK_PHOTO_FROM_GALLERY)
        } else {
            EasyPermissions.requestPermissions(
                fragment,
                "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                PERMISSION_GRANTED,
                *perms
            )
        }
    }

    /**
     * 获取拍摄照片或者从相册选取图片的结果
     */
    fun getResult(requestCode: Int, resultCode: Int, data: Intent?): String? {
        // Any result other than RESULT_OK, such as a cancel, gives null for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_PHOTO_FROM_GALLERY) {
                // Any exception thrown while reading the Matisse extras, for example with a null
                // data intent, also gives null.
                return try {
                    val paths = Matisse.obtainPathResult(data)
                    // With maxSelectable(1) the pick normally yields one path. Any other count
                    // gives null.
                    if (paths.size == 1) {
                        paths[0]
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            } else if (requestCode == CAPTURE) {
                // This ignores data and returns the path saved by capture, which may be null if
                // capture never ran.
                return currentPath
            }
        }
        return null
    }

    /**
     * 拷贝assets目录下的图片文件到指定文件
     *
     * @param name 需要拷贝的文件名称，包含assets目录下的路径，比如：testFolder/testImage/test.png
     * @param file 需要拷贝到的文件
     *
     * @return 执行是否成功
     */
    @AfterPermissionGranted(PERMISSION_GRANTED)
    fun copyAssetsImageToFile(context: Context, name: String, file: File): Boolean {
        // Only an Activity context is handled. Any other context returns false without asking for
        // permission.
        if (context is Activity) {
            if (EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (!file.exists()) {
                    file.createNewFile()
                }

                // If the asset name does not exist, this throws before the try block, so the
                // caller gets the exception.
                val inputStream = context.assets.open(name)
                var outputStream: FileOutputStream? = null
                // The finally block closes both streams even if the copy throws. In that case the
                // exception propagates, so true means the copy finished.
                try {
                    outputStream = FileOutputStream(file)
                    IOUtils.copyFile(inputStream, outputStream)
                } finally {
                    IOUtils.close(inputStream)
                    IOUtils.close(outputStream)
                }
                return true
            }

            // Asks for write permission and falls through to false, so the caller has to retry
            // after the grant.
            EasyPermissions.requestPermissions(
                context,
                "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                PERMISSION_GRANTED,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        return false
    }

    /**
     * 下载指定url的图片
     * @param url 需要下载图片的url
     * @param dir 需要保存图片的文件夹
     * @param callBack 下载完毕之后的回调，返回下载图片保存的路径
     */
    fun downloadImage(url: String, dir: String, callBack: (String) -> Unit) {
        val imageRequest =
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build()
        // Fetches the encoded bytes without decoding them, so the saved file holds the original
        // image format.
        val dataSource =
            Fresco.getImagePipeline()
                .fetchEncodedImage(imageRequest, null)
        // CallerThreadExecutor runs the callbacks on whatever thread delivers the result. That is
        // why the file is written here and only the callback is posted to the main thread.
        dataSource.subscribe(object :
            BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            override fun onNewResultImpl(dataSourceV2: DataSource<CloseableReference<PooledByteBuffer>>) {
                // Skips intermediate progressive results and handles only the final one.
                if (!dataSourceV2.isFinished) {
                    return
                }

                // A finished source with a null result ends quietly, and the callback is never
                // called.
                val result = dataSourceV2.result ?: return
                var inputStream: InputStream? = null
                var byteArrayOutputStream: ByteArrayOutputStream? = null
                var fileOutputStream: FileOutputStream? = null
                try {
                    val pooledByteBuffer = result.get()
                    inputStream = PooledByteBufferInputStream(pooledByteBuffer)
                    // The output buffer is presized to the pooled buffer's length, so the copy
                    // does not need to grow it.
                    byteArrayOutputStream = ByteArrayOutputStream(pooledByteBuffer.size())
                    // use closes both streams. Closing a ByteArrayOutputStream has no effect, so
                    // writeTo still works on it below.
                    inputStream.use { input ->
                        byteArrayOutputStream.use { output ->
                            input.copyTo(output)
                        }
                    }
                    // The file name is the MD5 of the URL with no extension, so downloading the
                    // same URL again overwrites the same file.
                    val file = File(dir, CryptoUtil.md5(url))
                    fileOutputStream = FileOutputStream(file)
                    byteArrayOutputStream.writeTo(fileOutputStream)
                    // The callback runs on the main thread, and only after the file bytes have
                    // been written.
                    Handler(Looper.getMainLooper()).post {
                        callBack(file.absolutePath)
                    }
                } catch (e: Exception) {
                } finally {
                    // Closing the reference releases the pooled buffer back to Fresco, which is
                    // done on every path through finally.
                    IOUtils.close(result)
                    IOUtils.close(inputStream)
                    IOUtils.close(byteArrayOutputStream)
                    IOUtils.close(fileOutputStream)
                }
            }

            // On failure nothing is reported and the callback is never invoked.
            override fun onFailureImpl(dataSourceV2: DataSource<CloseableReference<PooledByteBuffer>>) {
            }
        }, CallerThreadExecutor.getInstance())
    }

    /**
     * bitmap转为byteArray
     * @param bmp 需要被转化的bitmap
     * @param needRecycle 是否需要释放原始的Bitmap
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        // The bitmap is recycled only after compress, because compress still needs its pixels.
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 刷新媒体库中图片的变化
     */
    fun notifyGallery(context: Context, file: File) {
        // On API 29 and above, this inserts a new MediaStore row marked pending, copies the file's
        // bytes into it, then clears pending. The whole file is read into memory during the copy.
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // While IS_PENDING is 1, the new item stays hidden from other apps until the bytes are
            // written.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            val contentResolver = context.contentResolver
            val uri =
                contentResolver.insert(
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                    values
                )

            // The values are cleared so that the update below changes only IS_PENDING.
            values.clear()
            // If insert returns null, nothing is written and the row is not published.
            uri?.let {
                val pfd: ParcelFileDescriptor? = contentResolver.openFileDescriptor(it, "w", null)
                pfd?.use { parcelFileDescriptor ->
                    ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                        .write(file.readBytes())
                }
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(it, values, null, null)
            }
        } else {
            //兼容Android Q以下版本
            val values = ContentValues()
            val current = System.currentTimeMillis()
            values.put(MediaStore.Images.Media.TITLE, file.name)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            values.put(MediaStore.Images.Media.DATE_MODIFIED, current)
            values.put(MediaStore.Images.Media.DATE_ADDED, current)
            // On older versions the row points at the existing file through DATA instead of
            // copying its bytes.
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            values.put(MediaStore.Images.Media.SIZE, file.length())
            values.put(MediaStore.Images.Media.DESCRIPTION, file.name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            context.applicationContext.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        }
    }
}
