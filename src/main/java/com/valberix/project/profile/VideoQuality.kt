/*
 * Pairs a numeric video quality type with its display name.
 */
package com.valberix.project.profile

data class VideoQuality(val type: Int, val name: String)
