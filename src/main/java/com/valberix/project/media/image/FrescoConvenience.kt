package com.valberix.project.media.image

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Static image helpers that the data-binding classes call, on top of [FrescoLoader].
 */
object FrescoConvenience {

    @JvmStatic
    fun loadImage(draweeView: SimpleDraweeView, url: String?) {
        FrescoLoader.load(draweeView, url)
    }

    /**
     * 圆形头像
     */
    @JvmStatic
    fun loadAvatar(draweeView: SimpleDraweeView, url: String?) {
        draweeView.hierarchy.roundingParams = RoundingParams.asCircle()
        FrescoLoader.load(draweeView, url)
    }

    /**
     * 加载资源图片（res://）
     */
    @JvmStatic
    fun loadImageFromLocal(draweeView: SimpleDraweeView, drawableRes: Int) {
        FrescoLoader.load(draweeView, drawableRes)
    }
}
