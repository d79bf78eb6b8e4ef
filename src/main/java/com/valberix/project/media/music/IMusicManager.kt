/*
 * Playback contract for a lifecycle-observing music controller: play by id and url, query state,
 * stop, pause, resume, and register completion listeners.
 */
package com.valberix.project.media.music

import android.os.RemoteException
import androidx.lifecycle.LifecycleObserver

interface IMusicManager : LifecycleObserver {
    fun play(id: String, url: String)

    fun isPlaying(): Boolean

    fun isPlayingAudio(id: String): Boolean

    fun stop()

    @Throws(RemoteException::class)
    fun resume()

    @Throws(RemoteException::class)
    fun pause()

    fun addListener(onCompletionListener: OnCompletionListener)
}
