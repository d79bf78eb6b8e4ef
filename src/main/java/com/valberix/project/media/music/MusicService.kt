package com.valberix.project.media.music

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import com.valberix.project.ICallback
import com.valberix.project.IMusicService
import java.io.IOException

/**
 * The bound service behind [MusicManager]: plays one URL at a time with a MediaPlayer and tells the
 * registered [ICallback] when playback ends (a playback error ends it too). stop() does not call back:
 * the manager notifies its own listeners.
 */
class MusicService : Service() {
    private var mPlayer: MediaPlayer? = null
    private var mPrepared = false
    private var mCallback: ICallback? = null

    private val mBinder = object : IMusicService.Stub() {
        override fun setCallBack(callback: ICallback?) {
            mCallback = callback
        }

        override fun play(url: String?) {
            release()
            val player = MediaPlayer()
            mPlayer = player
            player.setOnPreparedListener {
                mPrepared = true
                it.start()
            }
            // Without an error listener MediaPlayer reports an error through this listener as well.
            player.setOnCompletionListener {
                release()
                mCallback?.onCompletion()
            }
            try {
                player.setDataSource(url)
                player.prepareAsync()
            } catch (e: IOException) {
                release()
                mCallback?.onCompletion()
            } catch (e: IllegalArgumentException) {
                release()
                mCallback?.onCompletion()
            }
        }

        override fun isPlaying(): Boolean = mPrepared && mPlayer?.isPlaying == true

        override fun stop() {
            release()
        }

        override fun resume() {
            if (mPrepared && mPlayer?.isPlaying == false) {
                mPlayer?.start()
            }
        }

        override fun pause() {
            if (isPlaying()) {
                mPlayer?.pause()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = mBinder

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    private fun release() {
        mPrepared = false
        mPlayer?.release()
        mPlayer = null
    }
}
