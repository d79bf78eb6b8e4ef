/*
 * Callback that receives the name, possibly null, of the newly active fragment.
 */
package com.sj.arch.app.fragmentation

fun interface ActiveFragmentListener {

    fun onActiveFragmentChanged(name: String?)
}
