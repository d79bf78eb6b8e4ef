package com.valberix.project.media.image

/**
 * Computes a scaled size from original width and height.
 */
interface ResizeStrategy {

    /**
     * 根据指定的宽度和高度计算缩放后的大小
     *
     * @param width 原始宽度
     * @param height 原始高度
     */
    fun resize(width: Int, height: Int): Size

}
