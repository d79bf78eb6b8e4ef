/*
 * Callback that receives one decoded bitmap once an image fetch delivers it.
 */
package com.valberix.project.media.image

import android.graphics.Bitmap

/**
 * 获取位图的订阅者
 * Fresco图片加载基于发布——订阅者（观察者）模式，封装此方便调用
 */
interface BitmapSubscriber {
    fun onNewResult(bitmap: Bitmap)
}
