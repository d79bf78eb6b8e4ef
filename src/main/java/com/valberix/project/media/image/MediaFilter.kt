/*
 * A Matisse filter that blocks any picked image, GIF or video larger than 5242880 bytes and shows
 * a toast instead of Matisse's own message. needFiltering applies the filter to every item whose
 * type matches any MimeType. filter then checks the type sets in image, GIF and video order, and
 * the first match decides which limit and toast apply.
 */
package com.valberix.project.media.image

import android.content.Context

import com.valberix.project.ux.indicator.showToast
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

class MediaFilter : Filter() {

    companion object {
        private const val MAX_SIZE = 5
    }

    override fun constraintTypes(): MutableSet<MimeType> {
        return MimeType.ofAll()
    }

    /**
     * Returning an IncapableCause with form NONE and empty text makes Matisse reject the item
     * without showing anything itself. Returning null accepts it.
     */
    override fun filter(context: Context, item: Item): IncapableCause? {
        val isVideo = filtered(context, item, MimeType.ofVideo())
        val isImage = filtered(context, item, MimeType.ofImage())
        val isGif = filtered(context, item, setOf(MimeType.GIF))
        if (isImage) {
            //筛选图片
            val maxImageSize = 5242880
            return if (item.size > maxImageSize) {
                showToast("选择的图片最大不能超过5M哦~")
                IncapableCause(IncapableCause.NONE, "", "")
            } else {
                null
            }
        } else if (isGif) {
            //筛选GIF
            val maxGifSize = 5242880
            return if (item.size > maxGifSize) {
                showToast("选择的GIF图片最大不能超过5M哦~")
                IncapableCause(IncapableCause.NONE, "", "")
            } else {
                null
            }
        } else if (isVideo) {
            //筛选视频
            val maxVideoSize = 5242880
            return if (item.size > maxVideoSize) {
                showToast("选择的视频最大不能超过5M哦~")
                IncapableCause(IncapableCause.NONE, "", "")
            } else {
                null
            }
        }
        // Items matching none of the three sets are always accepted.
        return null
    }

    override fun needFiltering(context: Context, item: Item): Boolean {
        constraintTypes().forEach {
            if (it.checkType(
                    context.contentResolver,
                    item.contentUri
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true as soon as any type in the set matches the item's content URI.
     */
    private fun filtered(context: Context, item: Item, sets: Set<MimeType>): Boolean {
        sets.forEach {
            if (it.checkType(
                    context.contentResolver,
                    item.contentUri
                )
            ) {
                return true
            }
        }
        return false
    }
}
