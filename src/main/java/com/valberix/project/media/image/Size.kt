/*
 * An immutable width and height pair returned by ResizeStrategy.resize.
 */
package com.valberix.project.media.image

data class Size(val width: Int, val height: Int)
