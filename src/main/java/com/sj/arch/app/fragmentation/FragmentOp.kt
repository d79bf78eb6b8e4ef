/*
 * Records a pushed fragment's name and its optional transition animation.
 */
package com.sj.arch.app.fragmentation

data class FragmentOp(val fragmentName: String, val fragmentAnimation: FragmentAnimation? = null)
