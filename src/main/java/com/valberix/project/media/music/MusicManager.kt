/*
 * Controls playback in a bound MusicService through its binder interface, driven by the owner's
 * lifecycle. onStart binds when the owner is a Context. Calls made before the binder arrives are
 * queued in mCommands and replayed by executeCommands once onServiceConnected sets mMusicClient.
 * The current id lives in mPlayingId. The service's completion callback and every stop clear it
 * and notify the registered listeners. onStop unbinds and drops the client.
 */
package com.valberix.project.media.music

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.valberix.project.ICallback
import com.valberix.project.IMusicService
import java.util.concurrent.LinkedBlockingDeque

class MusicManager : IMusicManager {
    private var mConnection: ServiceConnection? = null

    /**
     * Null until onServiceConnected and again after onStop; every call goes through ?., so with no
     * client a call does nothing or is queued.
     */
    private var mMusicClient: IMusicService? = null

    // Commands queued until the service is bound
    private val mCommands = LinkedBlockingDeque<Runnable>()

    /**
     * Keyed by the listener's hashCode, so adding the same listener twice keeps one entry.
     */
    private val mListeners = SparseArray<OnCompletionListener>()

    /**
     * Handed to the service through setCallBack. Its onCompletion takes the same path as stop: it
     * clears mPlayingId and notifies listeners.
     */
    private val mCallback: ICallback = object : ICallback.Stub() {
        override fun onCompletion() {
            notifyOnCompletion()
        }
    }

    @Throws(RemoteException::class)
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        if (owner is Context) {
            mConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    mMusicClient = IMusicService.Stub.asInterface(service)
                    executeCommands()
                }

                override fun onServiceDisconnected(name: ComponentName) {
                }
            }

            val intent = Intent(owner, MusicService::class.java)
            owner.bindService(intent, mConnection!!, Context.BIND_AUTO_CREATE)

            // Right after bindService the client is usually still null, so registering the
            // callback is queued until the connection arrives.
            mMusicClient?.setCallBack(mCallback) ?: mCommands.add(Runnable { mMusicClient?.setCallBack(mCallback) })
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        if (owner is Context) {
            mConnection?.let {
                owner.unbindService(it)
            }
            mConnection = null
            // With the client cleared, later play calls are queued again and other calls do
            // nothing until the next onStart binds.
            mMusicClient = null
        }
    }

    private var mPlayingId: String? = null

    /**
     * Playing the current id again acts as a toggle and stops it. A different id stops the current
     * one first, which clears mPlayingId.
     */
    override fun play(id: String, url: String) {
        // An empty id also counts as nothing playing. Example: play("a", u) starts a; play("a", u)
        // again only stops; then play("b", v) stops any current track and plays b.
        if (TextUtils.isEmpty(mPlayingId)) {
            playMusic(id, url)
        } else if (id == mPlayingId) {
            stop()
        } else {
            stop()
            playMusic(id, url)
        }
    }

    override fun isPlaying(): Boolean {
        // Asks the bound service; false when no client is bound.
        return mMusicClient?.isPlaying ?: false
    }

    override fun isPlayingAudio(id: String): Boolean {
        // Reads mPlayingId, not the service, so it reflects the last play request until a stop or
        // completion clears it.
        return mPlayingId == id
    }

    override fun stop() {
        mMusicClient?.stop()
        // Listeners are notified and mPlayingId reset even when no client is bound.
        notifyOnCompletion()
    }

    @Throws(RemoteException::class)
    override fun resume() {
        mMusicClient?.resume()
    }

    @Throws(RemoteException::class)
    override fun pause() {
        mMusicClient?.pause()
    }

    override fun addListener(onCompletionListener: OnCompletionListener) {
        mListeners.put(onCompletionListener.hashCode(), onCompletionListener)
    }

    private fun playMusic(id: String, url: String) {
        mPlayingId = id
        // mPlayingId is set at once, even when play is only queued.
        mMusicClient?.play(url) ?: mCommands.add(Runnable { mMusicClient?.play(url) })
    }

    private fun notifyOnCompletion() {
        // Cleared before listeners run, so a listener that calls isPlayingAudio sees no track
        // playing.
        mPlayingId = null

        for (index in 0 until mListeners.size()) {
            val key = mListeners.keyAt(index)
            val listener = mListeners[key]
            listener.onCompletion()
        }
    }

    /**
     * Drains the queue in insertion order; each command runs against the now-set mMusicClient.
     */
    private fun executeCommands() {
        while (mCommands.isNotEmpty()) {
            mCommands.take().run()
        }
    }
}
