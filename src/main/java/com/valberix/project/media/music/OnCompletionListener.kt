/*
 * Callback that MusicManager invokes when playback completes or is stopped.
 */
package com.valberix.project.media.music

interface OnCompletionListener {
    fun onCompletion()
}
