/*
 * Opens a stream for a fragment according to its type. Live enters a room through LiveSDKWithUI,
 * using the room code from params and the current user's name. Record does nothing.
 */
package com.valberix.project.media.video

import android.content.Context
import com.baijiayun.live.ui.LiveSDKWithUI
import com.sj.arch.app.fragmentation.FragmentBase
import com.valberix.project.profile.UserManager

class BJYStream : StreamFactory {
    override fun createStream(fragment: FragmentBase, streamType: StreamType, params: HashMap<String, Any>) {
        when (streamType) {
            StreamType.Live -> {
                // Nothing happens when the fragment has no context or params has no String under
                // "userCode". A user must be set, or the !! throws.
                fragment.context?.let { context: Context ->
                    params["userCode"]
                            ?.let { it as? String }
                            ?.let { room ->
                                val user = UserManager.getInstance().user!!
                                LiveSDKWithUI.enterRoom(context, room, user.name,
                                        object : LiveSDKWithUI.LiveSDKEnterRoomListener {
                                            override fun onError(message: String?) {
                                            }
                                        })
                            }
                }
            }
            StreamType.Record -> {
            }
        }
    }
}
