/*
 * Wraps Fresco to set up drawee view hierarchies and to start image loads from a URI, a resource
 * id or a URL string. The hierarchy setters only replace the view's hierarchy and the load
 * overloads only replace its controller, so a caller can set a hierarchy first and then load into
 * it. The string-URL overloads return without doing anything when the URL is null, empty or blank.
 * The context overload does not touch a view: it fetches a decoded image and hands a copied bitmap
 * to a BitmapSubscriber on the main thread.
 */
package com.valberix.project.media.image

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

object FrescoLoader {

    /**
     * 圆形 没有边框
     */
    fun setRoundingHierarchy(draweeView: SimpleDraweeView, drawableId: Int) {
        val resources = draweeView.resources
        // Fades images in over 300 ms and crops the placeholder to fill the view.
        val hierarchy = GenericDraweeHierarchyBuilder(resources)
                .setFadeDuration(300)
                .setPlaceholderImage(ContextCompat.getDrawable(draweeView.context, drawableId), ScalingUtils.ScaleType.CENTER_CROP)
                .build()
        val roundingParams = RoundingParams()
        // Circle rounding clips both the placeholder and the loaded image, and no border is
        // configured.
        roundingParams.setRoundAsCircle(true)
        hierarchy.roundingParams = roundingParams
        draweeView.hierarchy = hierarchy
    }

    /**
     * 默认层次结构
     */
    fun setHierarchy(draweeView: SimpleDraweeView, placeholder: Int) {
        val resources = draweeView.resources
        // No scale type is passed here, so the placeholder uses the builder's default scaling.
        val hierarchy = GenericDraweeHierarchyBuilder(resources)
                .setFadeDuration(300)
                .setPlaceholderImage(ContextCompat.getDrawable(draweeView.context, placeholder))
                .build()
        draweeView.hierarchy = hierarchy
    }

    /**
     * 加载图片（自动旋转），加载完成后按 resizeStrategy 调整视图尺寸
     *
     * @param uri 图像的uri。
     */
    fun load(draweeView: SimpleDraweeView, uri: Uri, resizeStrategy: ResizeStrategy) {
        // autoRotate applies the image's orientation metadata, and local thumbnail previews can
        // show a quick preview for local files before the full decode.
        val imageRequest: ImageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setRotationOptions(RotationOptions.autoRotate())
                .setLocalThumbnailPreviewsEnabled(true)
                .build()
        val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.controller)
                .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                        // Without image info there are no dimensions to size from, so the view
                        // keeps its current layout.
                        if (imageInfo == null) {
                            return
                        }
                        // The strategy turns the decoded width and height into the view's target
                        // size, and that result is written straight into the layout params.
                        val dimension = resizeStrategy.resize(imageInfo.width, imageInfo.height)
                        val lp = draweeView.layoutParams
                        lp.width = dimension.width
                        lp.height = dimension.height
                        // Changing fields on the existing LayoutParams object does not by itself
                        // schedule a layout pass, so one is requested here.
                        draweeView.requestLayout()
                    }
                })
                .build()
        draweeView.controller = controller
    }


    /**
     * 加载资源图片
     */
    fun load(draweeView: SimpleDraweeView, res: Int) {
        // The resource id becomes the path of a res-scheme URI, for example id 2131230800 becomes
        // path "2131230800". Unlike the other view overloads, this one does not pass the old
        // controller.
        val uri = Uri.Builder()
                .scheme("res")
                .path(res.toString())
                .build()
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build()
        draweeView.controller = controller
    }

    fun load(draweeView: SimpleDraweeView, url: String?) {
        // A URL such as "   " counts as blank, so the method returns and the view keeps whatever
        // it was showing.
        if (url == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return
        }
        val imageRequest: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .build()
        val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(draweeView.controller)
                .setControllerListener(BaseControllerListener())
                .setAutoPlayAnimations(true)
                .build()
        draweeView.controller = controller
    }

    /**
     * 按指定尺寸加载网络图片
     */
    fun load(draweeView: SimpleDraweeView, url: String?, width: Int, height: Int) {
        if (url == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return
        }
        var imageRequest: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(ResizeOptions(width, height))
                .build()
        val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(draweeView.controller)
                .setControllerListener(BaseControllerListener())
                .setAutoPlayAnimations(true)
                .build()
        draweeView.controller = controller
    }

    /**
     * 获取网络图片的位图，在主线程回调
     * @param context
     * @param url 图像的url
     * @param subscriber 订阅者
     */
    fun load(context: Context, url: String?, subscriber: BitmapSubscriber) {
        if (url == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return
        }
        val imageRequest: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .build()
        // The context is passed to the pipeline as the caller context of the fetch.
        val dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest, context)
        // Results can arrive on a pipeline thread, so delivery to the subscriber is posted to the
        // main looper.
        val handler = Handler(Looper.getMainLooper())

        val baseDataSubscriber: BaseDataSubscriber<CloseableReference<CloseableImage>> = object : BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                // Intermediate results are skipped, and only the finished result is handed on.
                if (!dataSource.isFinished) {
                    return
                }
                val imageReference = dataSource.result
                if (imageReference != null) {
                    // The clone keeps the image alive while its bitmap is read and copied.
                    val cloneReference = imageReference.clone()
                    try {
                        val closeableImage = cloneReference.get()
                        if (closeableImage is CloseableBitmap) {
                            val bitmap = closeableImage.underlyingBitmap
                            if (bitmap != null && !bitmap.isRecycled) {
                                // An immutable copy is made so the subscriber gets a bitmap that
                                // is not tied to the references closed below.
                                val tempBitmap = bitmap.copy(bitmap.config, false)
                                handler.post(
                                        object : Runnable {
                                            override fun run() {
                                                subscriber.onNewResult(tempBitmap)
                                            }
                                        }
                                )
                            }
                        }
                    } finally {
                        // Both references are closed once the copy exists, and the posted runnable
                        // holds only the copy.
                        imageReference.close()
                        cloneReference.close()
                    }
                }
            }

            // On failure nothing happens, so the subscriber is never called.
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>?) {
            }
        }
        // CallerThreadExecutor runs the callback on whichever thread delivers the result, so the
        // copy is made there and only the delivery moves to the main thread.
        dataSource?.subscribe(baseDataSubscriber, CallerThreadExecutor.getInstance())
    }
}
