/*
 * Native hooks that a page's JS bridge calls, with onStop optional to implement.
 */
package com.valberix.project.hybrid

import com.sj.arch.app.fragmentation.FragmentBase

interface IJSCallback {
    fun onStart(webDelegate: WebDelegate?)
    fun onStop(){}
    fun sendMessage(context: FragmentBase?,message:String)
}
