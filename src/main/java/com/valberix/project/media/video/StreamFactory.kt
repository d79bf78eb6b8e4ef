/*
 * Contract for opening a stream of a given type for a fragment.
 */
package com.valberix.project.media.video

import com.sj.arch.app.fragmentation.FragmentBase

interface StreamFactory {
    fun createStream(fragment: FragmentBase, streamType: StreamType, params: HashMap<String, Any>)
}
